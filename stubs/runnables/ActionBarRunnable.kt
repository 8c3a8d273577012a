// Stand-in for JW Player's task that hands the activity and its action bar to the player.
package runnables

import activitybase.ActionBarCompat
import android.app.Activity
import playerimpl.PlayerInstance

class ActionBarRunnable(
  private val player: PlayerInstance,
  kind: Int,
  private val activity: Activity,
  private val actionBar: ActionBarCompat?,
) : Runnable {
  override fun run() {
    player.fullscreenHandler.activity = activity
    player.fullscreenHandler.actionBar = actionBar
  }
}
