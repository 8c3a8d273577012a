// Stand-in for AndroidX's lifecycle registry and its states; d is the current state.
package androidx.lifecycle

enum class p_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

class z_2 {
  var d = p_2.INITIALIZED
}
