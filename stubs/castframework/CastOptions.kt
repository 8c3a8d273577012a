// Stand-in for Cast's options: it keeps the values it is given.
package castframework

import castcore.LaunchOptions
import castmedia.CastMediaOptions

class CastOptions(
  val receiverApplicationId: String, val namespaces: List<String>, val stopReceiverOnEnd: Boolean,
  val launchOptions: LaunchOptions, val resumeSession: Boolean, val mediaOptions: CastMediaOptions,
  val reconnect: Boolean, val volumeStep: Double, val flag8: Boolean, val flag9: Boolean,
  val flag10: Boolean, val list11: List<Any>, val flag12: Boolean, val int13: Int, val flag14: Boolean,
)
