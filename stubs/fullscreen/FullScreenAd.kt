// Stand-in for the ads SDK's full-screen ads (interstitial, app open): online a load answers an ad;
// showing it reports shown, then dismissed as the ad closes; an ad shows only once.
package fullscreen

import adsdk.AdLoadError
import adsdk.AdShowError
import adsdk.AdsSdk
import adsdk.LoadRequest
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

open class FullScreenContentCallback {
    open fun onAdShown() {}
    open fun onAdDismissed() {}
    open fun onAdFailedToShow(error: AdShowError?) {}
}

abstract class FullScreenAdLoadCallback {
    open fun onLoaded(loadedAd: Any?) {}
    open fun onLoadFailed(loadAdError: AdLoadError?) {}
}

open class FullScreenAd(val adUnitId: String) {
    private var callback: FullScreenContentCallback? = null
    private var shown = false

    fun setContentCallback(callback: FullScreenContentCallback?) {
        this.callback = callback
    }

    fun show(activity: Activity) {
        val cb = callback
        if (shown) {
            cb?.onAdFailedToShow(AdShowError(1, "The ad has already been shown."))
            return
        }
        shown = true
        cb?.onAdShown()
        // Dismissal follows on the next main-loop turn with no screen opened and no user action,
        // and the activity is ignored, whereas the real SDK opens its own ad screen and reports
        // dismissal only when the user closes it.
        Handler(Looper.getMainLooper()).post { cb?.onAdDismissed() }
    }

    companion object {
        private val requests = mutableListOf<String>()

        /** Every ad unit id requested, in order, of any ad kind. */
        @JvmStatic
        val requestLog: List<String>
            get() = synchronized(requests) { requests.toList() }

        internal fun recordRequest(adUnitId: String) = synchronized(requests) { requests += adUnitId }

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: LoadRequest, callback: FullScreenAdLoadCallback) =
            loadAs(context, adUnitId, callback, ::FullScreenAd)

        internal fun loadAs(context: Context, adUnitId: String, callback: FullScreenAdLoadCallback, make: (String) -> FullScreenAd) {
            recordRequest(adUnitId)
            Handler(Looper.getMainLooper()).post {
                if (AdsSdk.isOnline(context)) callback.onLoaded(make(adUnitId))
                else callback.onLoadFailed(AdsSdk.networkError())
            }
        }
    }
}

class AppOpenAd(adUnitId: String) : FullScreenAd(adUnitId) {
    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: LoadRequest, callback: FullScreenAdLoadCallback) =
            loadAs(context, adUnitId, callback, ::AppOpenAd)
    }
}
