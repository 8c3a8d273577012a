// Stand-in for the Flutter engine: no Dart runs; it keeps channel handlers, messages to Dart and view factories.
package engine

import android.content.Context
import android.view.View
import channels.MessageHandler
import messaging.BinaryMessenger

interface PlatformViewFactory {
  fun create(context: Context, viewId: Int, args: Any?): View
}

class DartExecutor : BinaryMessenger {
  val messenger: BinaryMessenger get() = this
  val handlers = HashMap<String, MessageHandler>()
  val sent = ArrayList<Triple<String, String, Any?>>()

  /**
   * Only records the message, whereas Flutter's executor delivers it to the Dart side.
   */
  override fun send(channel: String, method: String, arguments: Any?) {
    sent += Triple(channel, method, arguments)
  }

  override fun setMessageHandler(channel: String, handler: MessageHandler) {
    handlers[channel] = handler
  }
}

class PlatformViewRegistry {
  val factories = HashMap<String, PlatformViewFactory>()

  fun registerViewFactory(name: String, factory: PlatformViewFactory) {
    factories[name] = factory
  }
}

class PlatformViewsController {
  val registry = PlatformViewRegistry()
}

class FlutterEngine {
  val dartExecutor = DartExecutor()
  val platformViewsController = PlatformViewsController()
}
