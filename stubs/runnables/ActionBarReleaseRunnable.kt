// Stand-in for the task that takes the activity and its action bar back from the player.
package runnables

import playerimpl.PlayerInstance

class ActionBarReleaseRunnable(private val player: PlayerInstance, kind: Int) : Runnable {
  override fun run() {
    player.fullscreenHandler.activity = null
    player.fullscreenHandler.actionBar = null
  }
}
