package playback

import android.app.Activity
import android.content.Intent
import channels.MessageHandler
import leap.akqa.psg.jwplayer.FullscreenPlayerActivity

/**
 * Opens the full-screen player with the video id, current time and language code of a message from Dart.
 */
class JwPlayerMessageHandler(private val activity: Activity, kind: Int) : MessageHandler {
  /**
   * method is not read, so every message opens the player.
   */
  override fun onMessage(method: String, arguments: Any?) {
    val intent = Intent(activity, FullscreenPlayerActivity::class.java)
    // Absent or null keys give no extra. Values go as strings, so 12.5 becomes "12.5".
    for (key in listOf("video_id", "video_current_time", "language_code")) {
      (arguments as? Map<*, *>)?.get(key)?.let { intent.putExtra(key, it.toString()) }
    }
    activity.startActivity(intent)
  }
}
