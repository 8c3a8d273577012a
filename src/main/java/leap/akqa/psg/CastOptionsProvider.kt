/*
 * Builds the Cast configuration: a media notification with three button actions, two of them
 * picked by index as compat actions, wrapped into media options and then into the returned
 * CastOptions. The index checks run before the builder is filled, so a bad index list throws
 * IllegalArgumentException before anything is built. getAdditionalSessionProviders returns null,
 * so no extra session providers are supplied.
 */
package leap.akqa.psg

import android.content.Context
import arrays.ArrayUtils
import castcore.LaunchOptions
import castframework.CastOptions
import castframework.SessionProvider
import castmedia.CastMediaOptions
import castmedia.NotificationOptionsBuilder
import java.util.Arrays
import playback.PlaybackReceiver
import text.StringFormatter

/**
 * Provides the Cast configuration.
 */
class CastOptionsProvider {

  fun getCastOptions(context: Context): CastOptions {
      val notificationOptionsBuilder = NotificationOptionsBuilder()
      val buttonActions =
          ArrayUtils.asList(
              arrayOf(
                  "com.google.android.gms.cast.framework.action.SKIP_NEXT",
                  "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                  "com.google.android.gms.cast.framework.action.STOP_CASTING"))

      val compatButtonActionIndices = intArrayOf(1, 2)

      // Validate the compat action indices against the action list
      val size = buttonActions.size
      // Rejects an action list shorter than the two compat indices; here size is 3, so the check
      // passes.
      if (2 > size) {
          throw IllegalArgumentException(
              StringFormatter.formatWithValue(size, "Invalid number of compat actions: 2 > ", "."))
      }
      for (i in 0 until 2) {
          val index = compatButtonActionIndices[i]
          // Each index must lie in [0, size - 1]; with size 3 the indices 1 and 2 both pass,
          // pointing at TOGGLE_PLAYBACK and STOP_CASTING.
          if (index < 0 || index >= size) {
              throw IllegalArgumentException(
                  StringFormatter.formatWithValues(
                      index, size - 1, "Index ", " in compatActionIndices out of range: [0, ", "]"))
          }
      }

      notificationOptionsBuilder.actions = ArrayList(buttonActions)
      // Copies exactly two indices, the same count the loop above validated.
      notificationOptionsBuilder.compatActionIndices = Arrays.copyOf(compatButtonActionIndices, 2)
      notificationOptionsBuilder.targetActivityClassName = PlaybackReceiver::class.java.name
      val notificationOptions = notificationOptionsBuilder.build()

      val mediaOptions = CastMediaOptions(
          "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
          null,
          null,
          notificationOptions,
          false,
          true)

    // Arguments are positional: the app id string, empty lists, fresh LaunchOptions and the
    // mediaOptions built above, so their order must match the CastOptions constructor.
    return CastOptions(
        "CC1AD845",
        ArrayList(),
        false,
        LaunchOptions(),
        true,
        mediaOptions,
        true,
        0.05000000074505806,
        false,
        false,
        false,
        ArrayList(),
        true,
        0,
        false)
  }

  fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
    return null
  }
}
