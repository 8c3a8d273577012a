// Stand-in for the Flutter view's window metrics: update() applies them, current() gives them (or a default).
package io.flutter.view

object FlutterViewMetrics {
  var metrics: Any? = null

  fun current(): Any = metrics ?: Any()

  fun update(value: Any) {
    metrics = value
  }
}
