// Stand-in for Flutter's host activity: it makes its own engine, so no module is handed in.
package embedding

import android.app.Activity
import android.os.Bundle
import engine.FlutterEngine

class ModuleHost(val isUserActivated: Boolean)

class EngineModule(val host: ModuleHost)

open class FlutterActivityBase : Activity() {
  val PlayerModule: EngineModule? = null
  lateinit var flutterEngine: FlutterEngine

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    flutterEngine = FlutterEngine()
    configureFlutterEngine(flutterEngine)
  }

  open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}
}
