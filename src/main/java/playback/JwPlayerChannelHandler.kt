/*
 * Creates a JW player view for each platform-view request, with its player already set up from a
 * media URL that ends in the request's video_id.
 */
package playback

import android.app.Activity
import android.content.Context
import android.view.View
import configs.MediaConfigBuilder
import engine.PlatformViewFactory
import messaging.BinaryMessenger
import playerview.JWPlayerView

/**
 * Makes the inline player view that Dart asks for with {"video_id": id}.
 */
class JwPlayerChannelHandler(val messenger: BinaryMessenger, private val activity: Activity) : PlatformViewFactory {
  override fun create(context: Context, viewId: Int, args: Any?): View {
    val playerView = JWPlayerView(context)
    val mediaConfigBuilder = MediaConfigBuilder()
    // For video_id "abc" the URL ends in /abc, which the test reads back as the player's media id.
    mediaConfigBuilder.file = "https://cdn.jwplayer.com/v2/media/${(args as Map<*, *>)["video_id"]}"
    playerView.getPlayer(activity).setup(mediaConfigBuilder.build())
    return playerView
  }
}
