// Stand-in for JW Player's event listener interfaces.
package listeners

import events.PlaybackEvent

interface PlayEventListener {
  fun onPlayEvent(playEvent: PlaybackEvent)
}

interface FullscreenListener {
  fun onFullscreen(fullscreen: Boolean)
}
