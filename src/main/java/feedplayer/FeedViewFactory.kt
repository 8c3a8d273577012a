/*
 * Builds a vertical feed from the platform-view arguments, giving each video id a clickable
 * thumbnail followed by its initially hidden player view. All players of one feed share a single
 * controller, which collects them and carries the sound flag. Each player reports PLAY events to
 * its own view, which also knows its thumbnail and that controller.
 */
package feedplayer

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import channels.MessageChannel
import configs.MediaConfigBuilder
import engine.PlatformViewFactory
import leap.akqa.psg.feed.CustomJWPlayerView
import playerimpl.PlayerInstance

/**
 * Makes the feed for {"video_ids": [..], "sound_enabled": b}: per video, a thumbnail and its hidden player.
 */
class FeedViewFactory(private val activity: Activity, private val channel: MessageChannel) : PlatformViewFactory {
  override fun create(context: Context, viewId: Int, args: Any?): View {
    // A non-map argument throws ClassCastException here, and a missing video_ids key fails at the
    // list cast below.
    val params = args as Map<*, *>
    val controller = FeedPlayerController(activity, channel)
    // Only a Boolean true enables sound; a missing key or the string "true" leaves it off.
    controller.soundEnabled = params["sound_enabled"] == true
    val feed = LinearLayout(context)
    feed.orientation = LinearLayout.VERTICAL
    for (videoId in params["video_ids"] as List<*>) {
      val playerView = CustomJWPlayerView(context, null)
      playerView.visibility = View.GONE
      val player = playerView.getPlayer(activity)
      val mediaConfigBuilder = MediaConfigBuilder()
      mediaConfigBuilder.file = "https://cdn.jwplayer.com/v2/media/$videoId"
      player.setup(mediaConfigBuilder.build())
      val thumbnail = ImageView(context)
      thumbnail.setBackgroundColor(Color.DKGRAY)
      thumbnail.setOnClickListener { player.play() }
      playerView.setActivePlayerListener(controller)
      playerView.setThumbnailView(thumbnail)
      player.addListener(PlayerInstance.PLAY, playerView)
      controller.players.add(playerView)
      // Each video adds its thumbnail and then its player, both 480 pixels tall, so video i sits
      // at children 2i and 2i+1; the feed test relies on that order.
      feed.addView(thumbnail, MATCH_PARENT, 480)
      feed.addView(playerView, MATCH_PARENT, 480)
    }
    return feed
  }
}
