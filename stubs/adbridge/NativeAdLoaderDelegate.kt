// Stand-in for the ads SDK's native-ad loader bridge: keeps the listeners and options the app
// hands over for NativeAdLoader.
package adbridge

import adparcel.VideoOptionsParcel
import adsdk.NativeAd
import android.os.RemoteException
import android.util.Log

class NativeAdLoaderDelegate internal constructor() {
    internal val listeners = mutableListOf<NativeAdListenerWrapper>()
    internal var options: NativeAdOptionsParcel? = null
        private set

    @Throws(RemoteException::class)
    fun addNativeAdListener(wrapper: NativeAdListenerWrapper) {
        listeners += wrapper
    }

    @Throws(RemoteException::class)
    fun setNativeAdOptions(options: NativeAdOptionsParcel) {
        this.options = options
    }
}

class NativeAdListenerWrapper(val listener: NativeAd.OnNativeAdLoadedListener)

class NativeAdOptionsParcel(
    val version: Int,
    val returnUrlsForImageAssets: Boolean,
    val imageOrientation: Int,
    val requestMultipleImages: Boolean,
    val adChoicesPlacement: Int,
    val videoOptions: VideoOptionsParcel?,
    val customMuteThisAdRequested: Boolean,
    val mediaAspectRatio: Int,
)

object AdLogger {
    @JvmStatic
    fun logError(message: String, t: Throwable) {
        Log.e("Ads", message, t)
    }
}
