// Stand-in for the ads SDK's video options parcel: the native ads' video playback options.
package adparcel

import adsdk.PlaybackOptions

class VideoOptionsParcel(options: PlaybackOptions) {
    val startMuted = options.muted
}
