// Stand-in for JW Player's player (a renderer): it keeps what it is told and plays nothing.
package playerimpl

import activitybase.ActionBarCompat
import ads.AdState
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import captions.CaptionsModule
import configs.MediaConfig
import events.PlaybackEvent
import holders.PlaybackHolder
import listeners.FullscreenListener
import listeners.PlayEventListener

class PlaylistItem(val mediaId: String?)

class PlayerState {
  var status = 0 // 3: playing, 4: paused
  var currentItem = PlaylistItem(null)
}

class PlaybackSession {
  var holder: PlaybackHolder? = null
}

class Controlbar {
  var shown = false
  fun setVisible(visible: Boolean) { shown = visible }
}

class UiController {
  var controlsEnabled = false
  var applied: Boolean? = null
  fun applyControls(enabled: Boolean) { applied = enabled }
}

class CaptionsManager {
  val captionsModule = CaptionsModule()
}

class Scheduler {
  var on = false
  fun setActive(active: Boolean) { on = active }
}

class PlaybackController {
  val scheduler = Scheduler()
  var refreshes = 0
  fun refresh() { refreshes++ }
}

class PluginsManager {
  var on = false
  fun setPluginsEnabled(enabled: Boolean) { on = enabled }
}

class VisibilityEvent {
  var visible: Boolean? = null
  fun update(visible: Boolean) { this.visible = visible }
}

class SessionState {
  val visibilityEvent = VisibilityEvent()
}

class CloseHandler {
  var closed = false
  fun close() { closed = true }
}

class JsExecutor {
  val scripts = ArrayList<String>()
  fun evaluate(script: String, wait: Boolean) { scripts += script }
}

class JsBridge {
  val executor = JsExecutor()
}

class ErrorHandler {
  val errors = ArrayList<Pair<Int, String>>()
  fun reportError(code: Int, message: String) { errors += code to message }
}

class FullscreenHandler(private val context: Context) {
  var pictureInPictureRequested = false
  var activity: Activity? = null
  var actionBar: ActionBarCompat? = null
  val playbackController = PlaybackController()
  val pluginsManager = PluginsManager()
  var sessionState: SessionState? = null
  val closeHandler = CloseHandler()
  val jsBridge = JsBridge()
  val errorHandler = ErrorHandler()

  fun isPictureInPictureEnabled() =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

  fun isPictureInPictureActive() = activity?.isInPictureInPictureMode == true
}

class PlayerInstance(context: Context) {
  val handler = Handler(Looper.getMainLooper())
  val state = PlayerState()
  val playbackSession = PlaybackSession()
  val controlbar = Controlbar()
  val uiController = UiController()
  val captionsManager = CaptionsManager()
  val fullscreenHandler = FullscreenHandler(context)
  val listeners = HashMap<Int, MutableList<Any>>()
  var config: MediaConfig? = null
  var muted = false
  var controlsShown = true
  var position = 0.0

  fun setup(config: MediaConfig) {
    this.config = config
    state.currentItem = PlaylistItem(Uri.parse(config.file).lastPathSegment)
    playbackSession.holder = PlaybackHolder(AdState(true))
    fullscreenHandler.sessionState = SessionState()
    muted = config.mute
    if (config.autostart) play()
  }

  fun play() {
    state.status = 3
    listeners[PLAY]?.forEach { (it as PlayEventListener).onPlayEvent(PlaybackEvent()) }
  }

  fun pause() { state.status = 4 }

  fun stop() { state.status = 0 }

  /**
   * Only stores the position, whereas JW Player's seek also moves playback and fires seek events.
   */
  fun seek(seconds: Double) { position = seconds }

  fun setMute(mute: Boolean) { muted = mute }

  fun setControls(enabled: Boolean) { controlsShown = enabled }

  /**
   * Only calls the fullscreen listeners, whereas JW Player's setFullscreen also switches the view
   * into or out of fullscreen.
   */
  fun setFullscreen(fullscreen: Boolean) {
    listeners[FULLSCREEN]?.forEach { (it as FullscreenListener).onFullscreen(fullscreen) }
  }

  fun addListener(type: Int, listener: Any) {
    listeners.getOrPut(type) { ArrayList() } += listener
  }

  companion object {
    const val PLAY = 1
    const val FULLSCREEN = 58
  }
}
