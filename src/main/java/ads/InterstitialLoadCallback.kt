/*
 * Handles the result of an interstitial load. It stores the ad in the manager and reopens the
 * loadAllowed latch on success or failure. On success it attaches an AdLifecycleAdapter and, if
 * the request asked for it, shows the ad at once.
 */
package ads

import adsdk.AdLoadError
import android.app.Activity
import fullscreen.FullScreenAd
import fullscreen.FullScreenAdLoadCallback

class InterstitialLoadCallback(
    @JvmField val activity: Activity,
    @JvmField val manager: InterstitialAdManager,
    @JvmField val showWhenLoaded: Boolean,
    @JvmField val showAfterLoad: Boolean,
) : FullScreenAdLoadCallback() {
    override fun onLoadFailed(loadAdError: AdLoadError?) {
        manager.interstitialAd = null
        manager.loadAllowed = true
    }

    override fun onLoaded(loadedAd: Any?) {
        manager.interstitialAd = loadedAd as FullScreenAd
        manager.loadAllowed = true
        // showWhenLoaded is passed as the adapter's cancelOnDestroy flag, and showAfterLoad as its
        // showAfterLoad flag.
        loadedAd.setContentCallback(
            AdLifecycleAdapter(
                activity,
                manager,
                showWhenLoaded,
                showAfterLoad,
            )
        )
        if (showWhenLoaded) {
            manager.showInterstitial(activity)
        }
    }
}
