// Stand-in for Cast's media and notification options: they keep their values.
package castmedia

class NotificationOptions(
  val actions: List<String>,
  val compatActionIndices: IntArray,
  val targetActivityClassName: String?,
)

class NotificationOptionsBuilder {
  /**
   * Starts empty here, whereas Cast's builder defaults to toggle-playback and stop-casting
   * actions.
   */
  var actions: List<String> = ArrayList()
  var compatActionIndices = IntArray(0)
  var targetActivityClassName: String? = null

  fun build() = NotificationOptions(actions, compatActionIndices, targetActivityClassName)
}

class CastMediaOptions(
  val mediaIntentReceiverClassName: String, val arg1: Any?, val arg2: Any?,
  val notificationOptions: NotificationOptions, val flag4: Boolean, val flag5: Boolean,
)
