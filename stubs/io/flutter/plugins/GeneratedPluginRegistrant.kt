// Stand-in for the registrant of the app's Flutter plugins; the project names none.
package io.flutter.plugins

import engine.FlutterEngine

object GeneratedPluginRegistrant {
  fun registerWith(engine: FlutterEngine) {}
}
