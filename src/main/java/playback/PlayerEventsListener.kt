package playback

import android.app.Activity
import listeners.FullscreenListener

/**
 * Closes the full-screen player's activity when the player leaves fullscreen.
 */
class PlayerEventsListener(private val activity: Activity) : FullscreenListener {
  override fun onFullscreen(fullscreen: Boolean) {
    // Entering fullscreen does nothing. Only leaving it ends the activity.
    if (!fullscreen) activity.finish()
  }
}
