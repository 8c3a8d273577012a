/*
 * Full-screen activity that hosts one JWPlayerView in a full-size FrameLayout and plays the video
 * named by the intent extras, starting at a given time with captions in a given language.
 * Action-bar setup in onCreate and teardown in onDestroy are posted as runnables to the player's
 * handler. Controls are shown or hidden depending on whether picture-in-picture is enabled. When
 * PiP is left after a request, the activity restores the player's native state and then finishes;
 * on entering PiP it hides the controls.
 */
package leap.akqa.psg.jwplayer

import activitybase.BaseActivity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import configs.ControlsConfig
import configs.MediaConfigBuilder
import playback.PlayerEventsListener
import playerimpl.PlayerInstance
import playerview.JWPlayerView
import runnables.ActionBarReleaseRunnable
import runnables.ActionBarRunnable
import java.util.Locale

class FullscreenPlayerActivity: BaseActivity() {

  lateinit var playerView: JWPlayerView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // View
    playerView = JWPlayerView(this)

    // Layout
    val layout = FrameLayout(this)
    val layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
    )
    layout.setLayoutParams(layoutParams)
    layout.addView(playerView, FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
    ))
    val playerInstance =
      playerView.getPlayer(this)
    val uiSetup = ActionBarRunnable(
      playerInstance,
      14,
      this,
      supportActionBar
    )
    // Posted to the player's handler instead of run inline.
    playerInstance.handler.post(uiSetup)
    setContentView(layout)

    // All three extras are required; if any is missing, onCreate returns here, leaving the empty
    // player layout on screen with no media set up.
    val videoId = intent.getStringExtra("video_id") ?: return
    val currentTime = intent.getStringExtra("video_current_time") ?: return
    val locale = intent.getStringExtra("language_code") ?: return

    var controls: ControlsConfig
    // With PiP disabled every control is shown and enabled; with it enabled all are hidden and
    // disabled, on the config, the UI controller and the player alike.
    if(!playerInstance.fullscreenHandler.isPictureInPictureEnabled()) {
      val controlsBuilder = ControlsConfig()
      controlsBuilder.showAllControls()
      controls = ControlsConfig(controlsBuilder)
      val uiController = playerInstance.uiController
      uiController.controlsEnabled = true
      uiController.applyControls(true)
      playerInstance.setControls(true)
    }
    else {
      val controlsBuilder = ControlsConfig()
      controlsBuilder.hideAllControls()
      controls = ControlsConfig(controlsBuilder)
      val uiController = playerInstance.uiController
      uiController.controlsEnabled = false
      uiController.applyControls(false)
      playerInstance.setControls(false)
    }

    val mediaConfigBuilder = MediaConfigBuilder()
    mediaConfigBuilder.mute = false
    // The media id is appended to a fixed endpoint path to form the file to play.
    mediaConfigBuilder.file = "https://cdn.jwplayer.com/v2/media/$videoId"
    mediaConfigBuilder.controls = controls
    mediaConfigBuilder.autostart = true
    val mediaConfig = mediaConfigBuilder.build()

    playerView.getPlayer(this).setup(mediaConfig)

    val player = playerView.getPlayer(this)
    val playbackHolder = player.playbackSession.holder
    // adState is changed only when a playback holder exists; a null holder skips it.
    if (playbackHolder != null) {
      playbackHolder.adState.enabled = false
    }
    player.controlbar.setVisible(true)
    playerView.getPlayer(this).seek(currentTime.toDouble())

    // The language code goes straight into Locale; for example "fr" gives the French locale for
    // captions.
    val captionsLocale = Locale(locale)
    playerInstance.captionsManager.captionsModule.captionsController.setLocale(captionsLocale)

    playerView.getPlayer(this).addListener(PlayerInstance.FULLSCREEN, PlayerEventsListener(this))
  }

  override fun onDestroy() {
    // Playback is stopped before the teardown runnable is posted and before super.onDestroy.
    playerView.getPlayer(this).stop()
    val player = playerView.getPlayer(this)
    val uiTeardown = ActionBarReleaseRunnable(player, 10)
    player.handler.post(uiTeardown)
    super.onDestroy()
  }

  override fun onPictureInPictureModeChanged(
    isInPictureInPictureMode: Boolean, newConfig: Configuration
  ) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    val fullscreenHandler = playerView.getPlayer(this).fullscreenHandler
    // PiP counts as supported if it is active on API 26 (O) or newer, or if it was requested;
    // otherwise error 309101 is reported.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && fullscreenHandler.isPictureInPictureActive()) || fullscreenHandler.pictureInPictureRequested) {
      if (!isInPictureInPictureMode) {

        // The flag is cleared first, so a repeated callback for the same request skips this
        // restore block.
        if (fullscreenHandler.pictureInPictureRequested) {
          fullscreenHandler.pictureInPictureRequested = false

          val actionBar = fullscreenHandler.actionBar
          if (actionBar != null) {
            actionBar.show()
          }

          val controller = fullscreenHandler.playbackController
          val scheduler = controller.scheduler
          scheduler.setActive(true)
          controller.refresh()

          val pluginsManager = fullscreenHandler.pluginsManager
          pluginsManager.setPluginsEnabled(true)

          val sessionState = fullscreenHandler.sessionState
          if (sessionState != null) {
            sessionState.visibilityEvent.update(true)
          }

          val activity = fullscreenHandler.activity
          if (activity is BaseActivity) {
            val lifecycleRegistry =
              activity.lifecycle as LifecycleRegistry
            val lifecycleState = lifecycleRegistry.currentState
            // The close handler runs only when the hosting activity is in the CREATED state.
            if (lifecycleState == Lifecycle.State.CREATED) {
              fullscreenHandler.closeHandler.close()
            }
          }
          // Fires the close event in the player's script context after the native state has been
          // restored.
          fullscreenHandler.jsBridge.executor
            .evaluate(
              "playerInstance.trigger('close', {});", true
            )
        }
      }
    } else {
      fullscreenHandler.errorHandler.reportError(
        309101,
        "Error Code: 309101 Picture in picture is not supported",
      )
    }

    // Runs whatever the checks above decided: leaving PiP re-enables controls and finishes the
    // activity, while entering PiP disables them.
    if (!isInPictureInPictureMode) {
      val player = playerView.getPlayer(this)
      player.setControls(true)
      finish()
    }
    else {
      val player = playerView.getPlayer(this)
      player.setControls(false)
    }
  }
}
