// Stand-in for the ads SDK's native ads: the loader records the request and, online, hands a
// NativeAd to every registered listener.
package adsdk

import adbridge.NativeAdLoaderDelegate
import android.content.Context
import android.os.Handler
import android.os.Looper
import fullscreen.FullScreenAd

class NativeAd(val adUnitId: String) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class PlaybackOptions(builder: Builder) {
    val muted = builder.muted

    class Builder {
        var muted: Boolean = false
    }
}

class NativeAdLoader private constructor(
    private val context: Context,
    private val adUnitId: String,
    private val delegate: NativeAdLoaderDelegate,
    private val adListener: AdEventListener?,
) {
    /**
     * The request is ignored and being offline is the only failure, whereas the real SDK can also
     * report other errors such as no fill.
     */
    fun load(request: LoadRequest) {
        FullScreenAd.recordRequest(adUnitId)
        Handler(Looper.getMainLooper()).post {
            if (AdsSdk.isOnline(context)) {
                val ad = NativeAd(adUnitId)
                delegate.listeners.forEach { it.listener.onNativeAdLoaded(ad) }
                adListener?.onAdLoaded()
            } else {
                adListener?.onFailedToLoad(AdsSdk.networkError())
            }
        }
    }

    class Builder(private val context: Context, private val adUnitId: String) {
        val delegate = NativeAdLoaderDelegate()
        private var adListener: AdEventListener? = null

        fun withAdListener(listener: AdEventListener) = apply { adListener = listener }

        fun build() = NativeAdLoader(context, adUnitId, delegate, adListener)
    }
}
