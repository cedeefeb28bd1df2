/*
 * Tracks a shown full-screen ad through the shared AppUtils showing flag and the manager's state.
 * After a dismissal it clears the cached ad, closes the loading dialog, notifies the listener and
 * asks for the next ad. A failed show does the same cleanup but does not reload.
 */
package ads

import adsdk.AdShowError
import android.app.Activity
import fullscreen.FullScreenContentCallback
import app.assetpack.AppUtils

class AdLifecycleAdapter(
    @JvmField val activity: Activity,
    @JvmField val manager: InterstitialAdManager,
    @JvmField val cancelOnDestroy: Boolean,
    @JvmField val showAfterLoad: Boolean,
) : FullScreenContentCallback() {
    /**
     * interstitialAd must be cleared before loadInterstitial, because loading returns early while
     * an ad is still cached.
     */
    override fun onAdDismissed() {
        AppUtils.isInterstitialShowing = false
        manager.interstitialAd = null
        if (cancelOnDestroy) {
            manager.cancelReload()
        }
        manager.dismissDialog(activity)
        manager.listener?.onAdDismissed()
        manager.loadInterstitial(activity, showAfterLoad, false)
    }

    override fun onAdFailedToShow(error: AdShowError?) {
        AppUtils.isInterstitialShowing = false
        manager.interstitialAd = null
        manager.dismissDialog(activity)
        manager.listener?.onAdDismissed()
    }

    override fun onAdShown() {
        AppUtils.isInterstitialShowing = true
        manager.interstitialAd = null
    }
}
