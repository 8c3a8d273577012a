/*
 * Starts the full-screen player activity with string extras and checks player setup, finishing on
 * leaving fullscreen, stopping on destroy, and both picture-in-picture transitions. The start
 * helper sets the picture-in-picture system feature first and idles the main looper after setup,
 * so posted tasks run before assertions.
 */
package leap.akqa.psg.jwplayer

import activitybase.ActionBarCompat
import android.content.Intent
import android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE
import android.content.res.Configuration
import android.os.Looper.getMainLooper
import java.util.Locale
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.PlayerEventsListener

@RunWith(RobolectricTestRunner::class)
class FullscreenPlayerActivityTest {
  private val app = RuntimeEnvironment.getApplication()
  private val extras = mapOf("video_id" to "v1", "video_current_time" to "12.5", "language_code" to "fr")

  private fun start(extras: Map<String, String> = this.extras, pictureInPicture: Boolean = false) =
    Intent(app, FullscreenPlayerActivity::class.java).let { intent ->
      shadowOf(app.packageManager).setSystemFeature(FEATURE_PICTURE_IN_PICTURE, pictureInPicture)
      extras.forEach { (key, value) -> intent.putExtra(key, value) }
      Robolectric.buildActivity(FullscreenPlayerActivity::class.java, intent).setup()
        .also { shadowOf(getMainLooper()).idle() }
    }

  private fun FullscreenPlayerActivity.player() = playerView.getPlayer(this)

  @Test
  fun setsUpThePlayerFromItsExtrasOrNoneWithOneMissing() {
    val activity = start().get()
    val player = activity.player()
    assertEquals("https://cdn.jwplayer.com/v2/media/v1", player.config!!.file)
    // Player setup creates an enabled ad state, so false here shows the activity turned ads off
    // afterwards.
    assertFalse(player.muted || player.playbackSession.holder!!.adState.enabled)
    assertEquals(3, player.state.status)
    assertTrue(player.config!!.controls!!.allShown && player.uiController.applied!! && player.controlsShown &&
      player.uiController.controlsEnabled && player.controlbar.shown)
    assertEquals(12.5, player.position, 0.0)
    assertEquals(Locale("fr"), player.captionsManager.captionsModule.captionsController.captionsLocale)
    // Key 58 is the FULLSCREEN listener type; exactly one listener, a PlayerEventsListener, is
    // registered there.
    assertTrue(player.listeners[58]!!.single() is PlayerEventsListener)
    assertSame(activity, player.fullscreenHandler.activity)

    // With the picture-in-picture feature present, the activity hides all controls at start.
    val hidden = start(pictureInPicture = true).get().player()
    assertFalse(hidden.config!!.controls!!.allShown || hidden.uiController.applied!! || hidden.controlsShown)

    // Without the language code extra the player is never set up, so its config stays null.
    assertNull(start(extras - "language_code").get().player().config)
  }

  @Test
  fun leavingFullscreenFinishesAndDestroyStops() {
    val controller = start()
    val player = controller.get().player()
    // Fires the fullscreen listeners with false, and PlayerEventsListener finishes the activity in
    // response.
    player.setFullscreen(false)
    assertTrue(controller.get().isFinishing)

    // Destruction stops the player (status 0); idling runs pending main-looper work before the
    // handler's activity is checked as cleared.
    controller.pause().stop().destroy()
    shadowOf(getMainLooper()).idle()
    assertEquals(0, player.state.status)
    assertNull(player.fullscreenHandler.activity)
  }

  @Test
  fun pictureInPictureChanges() {
    val controller = start()
    val activity = controller.get()
    val handler = activity.player().fullscreenHandler
    // Fakes a pending request and an action bar, then hides controls after stopping, so leaving
    // picture-in-picture must undo each of these.
    handler.pictureInPictureRequested = true
    handler.actionBar = ActionBarCompat()
    controller.pause().stop()
    activity.player().setControls(false)
    // Leaving picture-in-picture with a request pending clears it and shows the action bar. It
    // also reactivates scheduling and plugins, refreshes once, closes the player by script and
    // finishes the activity.
    activity.onPictureInPictureModeChanged(false, Configuration())
    assertFalse(handler.pictureInPictureRequested)
    assertTrue(handler.actionBar!!.shown && handler.playbackController.scheduler.on && handler.pluginsManager.on)
    assertEquals(1, handler.playbackController.refreshes)
    assertTrue(handler.sessionState!!.visibilityEvent.visible!! && handler.closeHandler.closed)
    assertEquals(listOf("playerInstance.trigger('close', {});"), handler.jsBridge.executor.scripts)
    assertTrue(activity.player().controlsShown && activity.isFinishing)

    val entering = start().get()
    // With start's default of no picture-in-picture feature, entering the mode only reports error
    // 309101; controls stay shown and the activity keeps running.
    entering.onPictureInPictureModeChanged(true, Configuration())
    assertEquals(listOf(309101 to "Error Code: 309101 Picture in picture is not supported"),
      entering.player().fullscreenHandler.errorHandler.errors)
    assertFalse(entering.player().controlsShown || entering.isFinishing)
  }
}
