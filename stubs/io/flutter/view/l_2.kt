// Stand-in for the Flutter view's window metrics: i() applies them, c() gives them (or a default).
package io.flutter.view

object l_2 {
  var metrics: Any? = null

  fun c(): Any = metrics ?: Any()

  fun i(value: Any) {
    metrics = value
  }
}
