package callbacks

import ads.LargeNativeAdManager
import ads.SmallNativeAdManager
import adsdk.NativeAd
import android.app.Activity

/** Keeps the loaded small native ad in its manager, allows the next load and tells the listener. */
class SmallNativeAdLoadedListener(
    private val manager: SmallNativeAdManager,
    private val activity: Activity
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        manager.nativeAd = ad
        manager.canLoad = true
        manager.listener?.onAdReady()
    }
}

/** Keeps the loaded large native ad in its manager, allows the next load and tells the listener. */
class LargeNativeAdLoadedListener(
    private val manager: LargeNativeAdManager,
    private val activity: Activity
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        manager.nativeAd = ad
        manager.canLoad = true
        manager.listener?.onAdReady()
    }
}
