/*
 * A JW Player view that, on a play event, becomes the active player of its feed controller, pauses
 * and hides the other feed views in favour of their thumbnails, applies the feed's sound setting
 * and sends the current media id to Dart as onVideoChanged. With or without a listener, it then
 * shows itself and hides its own thumbnail.
 */
package leap.akqa.psg.feed

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import events.PlaybackEvent
import feedplayer.ActivePlayerListener
import feedplayer.FeedPlayerController
import listeners.PlayEventListener
import playerview.JWPlayerView

class CustomJWPlayerView : JWPlayerView, PlayEventListener {
  @JvmField
  var thumbnailView: ImageView? = null
  @JvmField
  var playerListener: ActivePlayerListener? = null

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
  {
    initialize(context)
  }

  override fun onPlayEvent(playEvent: PlaybackEvent) {
    val listener = playerListener
    if (listener != null) {
      // The cast requires the listener to be a FeedPlayerController; any other
      // ActivePlayerListener throws ClassCastException here.
      val controller = listener as FeedPlayerController
      controller.activePlayer = this
      // Pause the other feed players and show their thumbnails again
      for (view in controller.players) {
        if (view != this) {
          val otherPlayer = view.getPlayer(controller.activity)
          // Only players whose status equals 3 are paused; others are left as they are.
          if (otherPlayer.state.status == 3) {
            otherPlayer.pause()
          }
          // Only CustomJWPlayerView instances have a thumbnail to swap back; other views keep
          // their visibility.
          if (view is CustomJWPlayerView) {
            view.thumbnailView?.visibility = VISIBLE
            view.visibility = GONE
          }
        }
      }
      // Mute is the inverse of soundEnabled, so the new active player follows the feed's sound
      // toggle.
      getPlayer(controller.activity).setMute(!controller.soundEnabled)
      val mediaId = getPlayer(controller.activity).state.currentItem.mediaId
      controller.channel.invokeMethod("onVideoChanged", mediaId, null)
    }
    visibility = VISIBLE
    thumbnailView?.visibility = GONE
  }

  fun setActivePlayerListener(listener: ActivePlayerListener)
  {
    playerListener = listener
  }

  fun setThumbnailView(thumbnail: ImageView)
  {
    thumbnailView = thumbnail
  }
}
