// Stand-in for JW Player's playback holder.
package holders

import ads.AdState

class PlaybackHolder(val adState: AdState)
