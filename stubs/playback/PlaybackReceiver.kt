// Stand-in for Cast's activity that its notification opens.
package playback

import android.app.Activity

class PlaybackReceiver : Activity()
