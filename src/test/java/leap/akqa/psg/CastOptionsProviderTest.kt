/*
 * Checks that the cast options provider named in the app manifest's metadata builds the expected
 * receiver id, volume step, media receiver and notification settings. The class is loaded by that
 * name through reflection, so the test also covers the manifest entry and a public no-argument
 * constructor.
 */
package leap.akqa.psg

import android.content.pm.PackageManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.PlaybackReceiver

@RunWith(RobolectricTestRunner::class)
class CastOptionsProviderTest {
  @Test
  fun manifestProviderBuildsCastOptions() {
    val app = RuntimeEnvironment.getApplication()
    val name = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
      .getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")
    // Throws NullPointerException if the manifest has no provider entry, and ClassCastException if
    // the class isn't a CastOptionsProvider.
    val provider = Class.forName(name!!).getDeclaredConstructor().newInstance() as CastOptionsProvider
    val options = provider.getCastOptions(app)
    assertEquals("CC1AD845", options.receiverApplicationId)
    assertEquals(0.05000000074505806, options.volumeStep, 0.0)
    assertEquals("com.google.android.gms.cast.framework.media.MediaIntentReceiver", options.mediaOptions.mediaIntentReceiverClassName)
    val notification = options.mediaOptions.notificationOptions
    assertEquals(listOf("SKIP_NEXT", "TOGGLE_PLAYBACK", "STOP_CASTING").map { "com.google.android.gms.cast.framework.action.$it" }, notification.actions)
    // Indices 1 and 2 pick toggle playback and stop casting out of the three actions for the
    // compact notification.
    assertArrayEquals(intArrayOf(1, 2), notification.compatActionIndices)
    assertEquals(PlaybackReceiver::class.java.name, notification.targetActivityClassName)
    assertNull(provider.getAdditionalSessionProviders(app))
  }
}
