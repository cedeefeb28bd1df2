/*
 * On a failed small native load, reopens canLoad, clears the cached ad and still calls the
 * listener's onAdReady.
 */
package ads

import adsdk.AdEventListener
import adsdk.AdLoadError

class SmallNativeAdCallback(
    @JvmField val owner: SmallNativeAdManager,
) : AdEventListener() {
    override fun onFailedToLoad(error: AdLoadError?) {
        owner.canLoad = true
        owner.nativeAd = null
        owner.listener?.onAdReady()
    }
}
