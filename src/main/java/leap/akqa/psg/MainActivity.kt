/*
 * Flutter host activity that wires native code into the engine. While the engine is configured, it
 * may register the generated plugins and store a JW Player license string in private preferences.
 * It then registers two platform view factories and a message channel for the player. On
 * picture-in-picture changes it refreshes Flutter view metrics on Android 12 and newer before
 * delegating to the superclass.
 */
package leap.akqa.psg

import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import channels.MessageChannel
import embedding.FlutterActivityBase
import engine.FlutterEngine
import feedplayer.FeedViewFactory
import io.flutter.plugins.GeneratedPluginRegistrant
import io.flutter.view.FlutterViewMetrics
import playback.JwPlayerChannelHandler
import playback.JwPlayerMessageHandler
import viewcompat.WindowUtils

class MainActivity : FlutterActivityBase() {

  override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
      // On API 31 (S) and newer, the metrics are recomputed through WindowUtils.convert before
      // super runs, so the update comes before the superclass handles the change.
      FlutterViewMetrics.update(WindowUtils.convert(FlutterViewMetrics.current()))
    }

    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
  }

  override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    val playerModule = this.PlayerModule
    // Registers the plugins when there is no PlayerModule or its host is not user-activated.
    if (playerModule == null || !playerModule.host.isUserActivated) {
      GeneratedPluginRegistrant.registerWith(flutterEngine)
    }

    // The test is on the literal itself, so the write happens whenever that string is non-empty;
    // it is stored under key jw-license in the jw-prefs file.
    if (!TextUtils.isEmpty("YOUR_JW_PLAYER_LICENSE_KEY")) {
      getSharedPreferences("jw-prefs", MODE_PRIVATE)
          .edit()
          .putString("jw-license", "YOUR_JW_PLAYER_LICENSE_KEY")
          .apply()
    }

    val nativeFeedViewChannel =
      MessageChannel(flutterEngine.dartExecutor.messenger, "native_feed_view")

    // The factory is handed the same native_feed_view channel created above.
    flutterEngine.platformViewsController.registry.registerViewFactory("native_feed_view", FeedViewFactory(this, nativeFeedViewChannel))

    val jwplayerChannelHandler = JwPlayerChannelHandler(flutterEngine.dartExecutor, this)
    // jwplayer_channel names both a view type here and a MessageChannel below; view type ids and
    // channel names live in separate registries, so the reuse does not clash.
    flutterEngine.platformViewsController.registry.registerViewFactory(
      "jwplayer_channel",
      jwplayerChannelHandler
    )

    val jwplayerChannel =
      MessageChannel(flutterEngine.dartExecutor.messenger, "jwplayer_channel")
    jwplayerChannel.setMessageHandler(JwPlayerMessageHandler(this, 19))
  }

  companion object {
    const val defaultFlags = 0
  }
}
