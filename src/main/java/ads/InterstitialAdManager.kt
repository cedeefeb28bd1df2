/*
 * Loads one interstitial at a time, rotating through adIds, and shows it either at once or after a
 * loading dialog and a one-second delay. loadInterstitial and InterstitialLoadCallback share the
 * loadAllowed latch, so only one request is in flight. interstitialAd holds the loaded ad until a
 * show or the lifecycle callbacks clear it. showInterstitial, scheduleReload and cancelReload
 * share handler, reloadRunnable and reloadPending to queue or remove the deferred task.
 */
package ads

import adsdk.LoadRequest
import android.app.Activity
import android.os.Handler
import app.assetpack.AppUtils
import app.common.ConnectivityChecker
import app.common.PurchasePreferences
import callbacks.DeferredTask
import com.live.cricketscore.cricnews.R
import fullscreen.FullScreenAd
import loading.LoadingDialog

class InterstitialAdManager(
    @JvmField val internetController: ConnectivityChecker,
    @JvmField val myPref: PurchasePreferences,
    handlerAd: Handler,
) {
    @JvmField
    var interstitialAd: FullScreenAd? = null

    /**
     * Index of the next id to request. It is wrapped to 0 when it equals adIds.size, so two ids
     * are requested in the order 0, 1, 0, 1.
     */
    @JvmField
    var adIndex: Int = 0

    @JvmField
    var adIds: IntArray = intArrayOf(R.string.admob_inter_id_1, R.string.admob_inter_id_2)

    @JvmField
    var loadingDialog: LoadingDialog? = null

    @JvmField
    var handler: Handler? = handlerAd

    @JvmField
    var reloadRunnable: Runnable? = null

    @JvmField
    var listener: InterstitialListener? = null

    /**
     * While true, showInterstitial returns without doing anything.
     */
    @JvmField
    var adShown: Boolean = false

    /**
     * Keeps scheduleReload from posting a second task. Within this class, only cancelReload clears
     * it.
     */
    @JvmField
    var reloadPending: Boolean = false

    /** The activity the ad is for, set by the screen that shows it. */
    @JvmField
    var activityProvider: (() -> Activity)? = null

    init {
        loadingDialog = LoadingDialog()
    }

    /**
     * Cleared when a request starts and set again by InterstitialLoadCallback on both success and
     * failure.
     */
    @JvmField
    var loadAllowed: Boolean = true

    /**
     * Dismisses the dialog only if it is showing and the activity is neither finishing nor
     * destroyed.
     */
    fun dismissDialog(activity: Activity?) {
        try {
            val dialog = loadingDialog
            if (dialog != null) {
                val isShowing = dialog.alertDialog?.isShowing == true
                if (!isShowing || activity == null || activity.isFinishing || activity.isDestroyed) {
                    return
                }
                dialog.alertDialog?.dismiss()
            }
        } catch (_: Exception) {
        }
    }

    fun loadInterstitial(
        activity: Activity,
        showAfterLoad: Boolean,
        showWhenLoaded: Boolean,
    ) {
        try {
            // Skips loading for purchased users, when an ad is already cached, when offline, or
            // when the caller passes showAfterLoad as false.
            if (myPref.isAppPurchased() || interstitialAd != null || !internetController.isOnline() || !showAfterLoad) {
                return
            }
            if (!loadAllowed) return
            loadAllowed = false
            if (adIndex == adIds.size) {
                adIndex = 0
            }
            FullScreenAd.load(
                activity,
                activity.getString(adIds[adIndex]),
                LoadRequest(LoadRequest.Builder()),
                InterstitialLoadCallback(activity, this, showWhenLoaded, showAfterLoad),
            )
            // Advanced as soon as the request is sent, so the next request uses the other id
            // whatever this one's result.
            adIndex++
        } catch (_: Exception) {
        }
    }

    /**
     * If no runnable was ever created, nothing is removed and reloadPending is left as it is.
     */
    fun cancelReload() {
        try {
            val handler = handler
            if (handler != null) {
                val r = reloadRunnable
                if (r != null) {
                    reloadPending = false
                    handler.removeCallbacks(r)
                }
            }
        } catch (_: Exception) {
        }
    }

    fun showInterstitial(activity: Activity) {
        // Any queued task is cancelled first, even when a check below then returns without
        // showing.
        cancelReload()
        if (adShown) return
        if (interstitialAd == null) return
        if (AppUtils.isInterstitialBlocked) return
        if (AppUtils.showLoadingBeforeInterstitial) {
            // Show the loading dialog first and run the deferred task one second later.
            loadingDialog?.show(activity)
            reloadRunnable = DeferredTask(this, activity)
            scheduleReload(1)
        } else {
            listener?.onAdShown()
            interstitialAd?.show(activity)
        }
    }

    /**
     * Waits seconds × 1000 ms, so 1 gives 1000 ms. reloadRunnable must be set before this is
     * called. Nothing is posted while a task is pending or when handler is null.
     */
    fun scheduleReload(seconds: Long) {
        val h = handler
        if (h != null && !reloadPending) {
            reloadPending = true
            h.postDelayed(reloadRunnable!!, 1000 * seconds)
        }
    }
}
