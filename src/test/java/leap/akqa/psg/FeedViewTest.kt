/*
 * Taps thumbnails in feeds made by the registered native_feed_view factory. Checks which
 * thumbnails and players show, which player plays or pauses, muting by the sound flag, and the
 * video-change messages sent to Dart.
 */
package leap.akqa.psg

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import leap.akqa.psg.feed.CustomJWPlayerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedViewTest {
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  // Per video: its thumbnail, then its player.
  private fun feed(soundEnabled: Boolean) = activity.flutterEngine.platformViewsController.registry.factories["native_feed_view"]!!
    .create(activity, 2, mapOf("video_ids" to listOf("a", "b"), "sound_enabled" to soundEnabled)) as ViewGroup

  /**
   * Video i's player is child 2i+1 and its thumbnail is child 2i, matching the factory's add
   * order.
   */
  private fun ViewGroup.player(index: Int) = getChildAt(index * 2 + 1) as CustomJWPlayerView

  private fun ViewGroup.tap(index: Int) = getChildAt(index * 2).performClick()

  private fun ViewGroup.shown(index: Int) = listOf(player(index).visibility, getChildAt(index * 2).visibility)

  @Test
  fun tappedVideoBecomesTheOnlyVisiblePlayingOne() {
    val feed = feed(false)
    assertEquals(listOf(GONE, VISIBLE), feed.shown(0))
    feed.tap(0)
    feed.tap(1)
    // Once the second video is tapped, the first is left paused (status 4), not stopped.
    assertEquals(4, feed.player(0).getPlayer(activity).state.status)
    assertEquals(listOf(GONE, VISIBLE, VISIBLE, GONE), feed.shown(0) + feed.shown(1))
    assertTrue(feed.player(1).getPlayer(activity).muted)
    // Expects one onVideoChanged message per tap, each carrying the tapped video id, in tap order.
    assertEquals(listOf("a", "b"), activity.flutterEngine.dartExecutor.sent
      .filter { it.first == "native_feed_view" && it.second == "onVideoChanged" }.map { it.third })

    val loud = feed(true)
    loud.tap(0)
    assertFalse(loud.player(0).getPlayer(activity).muted)
  }
}
