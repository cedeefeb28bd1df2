package callbacks

import ads.InterstitialAdManager
import android.app.Activity

/**
 * Runs after the loading dialog: closes it and shows the interstitial the manager holds.
 */
class DeferredTask(
    private val manager: InterstitialAdManager,
    private val activity: Activity
) : Runnable {
    override fun run() {
        manager.dismissDialog(activity)
        manager.interstitialAd?.show(activity)
    }
}
