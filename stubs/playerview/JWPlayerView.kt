// Stand-in for JW Player's player view (a renderer): it holds a stand-in player and draws nothing.
package playerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import playerimpl.PlayerInstance

open class JWPlayerView : FrameLayout {
  private lateinit var player: PlayerInstance

  constructor(context: Context) : super(context) {
    initialize(context)
  }

  /**
   * Makes no player, unlike JW Player's view, so initialize must run before getPlayer.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  fun initialize(context: Context) {
    player = PlayerInstance(context)
  }

  fun getPlayer(activity: Any?): PlayerInstance = player
}
