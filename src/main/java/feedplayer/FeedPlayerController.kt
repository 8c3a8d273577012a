/*
 * Holds state shared by every player view of one feed: all its players, the active one, and
 * whether sound is enabled.
 */
package feedplayer

import android.app.Activity
import channels.MessageChannel
import playerview.JWPlayerView

class FeedPlayerController(val activity: Activity, val channel: MessageChannel) : ActivePlayerListener {
  var activePlayer: JWPlayerView? = null
  val players = ArrayList<JWPlayerView>()
  var soundEnabled = false
}
