/*
 * Launches the main activity from the launcher intent and checks its setup. This covers the stored
 * JW Player license, the feed view factory, the channel handler that opens the full-screen player,
 * the inline player factory, and window metrics reapplied on a picture-in-picture change.
 */
package leap.akqa.psg

import android.content.res.Configuration
import feedplayer.FeedViewFactory
import io.flutter.view.FlutterViewMetrics
import leap.akqa.psg.jwplayer.FullscreenPlayerActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.JwPlayerMessageHandler
import playerview.JWPlayerView

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Fails with NullPointerException if the manifest gives the package no launcher intent.
   */
  private val activity = Robolectric.buildActivity(
    MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()
  private val engine = activity.flutterEngine

  @Test
  fun startsFromLauncherAndOpensFullscreenPlayer() {
    assertEquals("YOUR_JW_PLAYER_LICENSE_KEY", app.getSharedPreferences("jw-prefs", 0).getString("jw-license", null))
    assertTrue(engine.platformViewsController.registry.factories["native_feed_view"] is FeedViewFactory)
    val handler = engine.dartExecutor.handlers["jwplayer_channel"] as JwPlayerMessageHandler
    val keys = listOf("video_id", "video_current_time", "language_code")
    handler.onMessage("open", mapOf("video_id" to "v1", "video_current_time" to 12.5, "language_code" to "fr"))
    val started = shadowOf(app).nextStartedActivity
    assertEquals(FullscreenPlayerActivity::class.java.name, started.component!!.className)
    // The 12.5 double arrives as "12.5" because the handler stores every extra as a string.
    assertEquals(listOf("v1", "12.5", "fr"), keys.map(started::getStringExtra))
    handler.onMessage("open", mapOf("video_current_time" to "3", "language_code" to "en"))
    // A missing key adds no extra at all, rather than a null one.
    assertFalse(shadowOf(app).nextStartedActivity.hasExtra("video_id"))
  }

  @Test
  fun jwplayerChannelViewIsSetUpForItsVideo() {
    // The jwplayer_channel name serves both the message handler and this view factory, in separate
    // registries.
    val view = engine.platformViewsController.registry.factories["jwplayer_channel"]!!.create(activity, 1, mapOf("video_id" to "abc"))
    assertEquals("abc", (view as JWPlayerView).getPlayer(activity).state.currentItem.mediaId)
  }

  @Test
  fun pictureInPictureReappliesWindowMetrics() {
    // Cleared first, so a non-null value afterwards proves the mode change applied metrics again.
    FlutterViewMetrics.metrics = null
    activity.onPictureInPictureModeChanged(true, Configuration())
    assertNotNull(FlutterViewMetrics.metrics)
  }
}
