/*
 * Shows app-open ads when the process comes to the foreground. Creating an instance registers it
 * with the process lifecycle. onStart then either shows a fresh cached ad on the current activity,
 * if every gate allows it, or starts a load. loadAd keeps at most one request in flight using
 * canLoadAd, which both callbacks set back to true. A loaded ad counts as usable for four hours
 * from loadTime.
 */
package com.live.cricketscore.cricnews.utils.adscontroller

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.PurchasePreferences
import app.common.ConnectivityChecker
import app.assetpack.AppUtils
import com.live.cricketscore.cricnews.AppClass
import com.live.cricketscore.cricnews.R
import adsdk.AdLoadError
import adsdk.LoadRequest
import fullscreen.AppOpenAd
import fullscreen.FullScreenAdLoadCallback
import java.util.Date

class AppOpenManager(
    val app: AppClass,
    val pref: PurchasePreferences,
    val internetController: ConnectivityChecker
) : DefaultLifecycleObserver {

    var appOpenAd: AppOpenAd? = null
    var loadTime: Long = 0
    var shouldShowAd: Boolean = true
    /**
     * Sets shouldShowAd back to true; onStart consults that flag before showing.
     */
    val retryRunnable: Runnable = Runnable { shouldShowAd = true }
    val handler: Handler = Handler(Looper.getMainLooper())
    var canLoadAd = true

    init {
        try {
            // If registration throws, the failure is only printed, and onStart is never called for
            // this instance.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        try {
            // Nothing is shown or loaded when app-open ads are off, there is no current activity,
            // the app is purchased, ads are disabled or an interstitial is on screen.
            if (!AppUtils.appOpenAdsEnabled || app.currentActivity == null || pref.isAppPurchased() ||
                !AppUtils.adsEnabled || AppUtils.isInterstitialShowing
            ) return

            // A fresh cached ad is shown only when appOpenAllowed and shouldShowAd are both true;
            // if either is false, nothing happens and no load starts. When an app-open ad is
            // already showing or none is usable, loadAd runs, and it returns early if an ad is
            // still available.
            if (!AppUtils.appOpenAdShowing && isAdAvailable()) {
                if (AppUtils.appOpenAllowed) {
                    app.currentActivity?.let {
                        if (shouldShowAd) {
                            appOpenAd?.show(it)
                        }
                    }
                }
            } else {
                loadAd()
            }
        } catch (e: Exception) {
        }
    }

    fun loadAd() {
        if (!internetController.isOnline()) return
        if (isAdAvailable()) return
        if (!canLoadAd) return
        // Cleared before the request so repeated onStart calls cannot stack loads. Success and
        // failure both set it back.
        canLoadAd = false
        val loadCallback = object : FullScreenAdLoadCallback() {
            override fun onLoaded(ad: Any?) {
                appOpenAd = ad as AppOpenAd
                canLoadAd = true
                // Stores loadTime, the reference point for the four-hour expiry.
                ad.setContentCallback(AppOpenContentCallbacks(this@AppOpenManager))
                loadTime = Date().time
            }

            override fun onLoadFailed(loadAdError: AdLoadError?) {
                canLoadAd = true
                appOpenAd = null
            }
        }
        val adUnitId = app.getString(R.string.open_ad_id)
        val request = LoadRequest(LoadRequest.Builder())
        AppOpenAd.load(app, adUnitId, request, loadCallback)
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    fun isAdAvailable(): Boolean {
        // 4 * 60 * 60 * 1000 is 14,400,000 ms. For example, an ad loaded at time T is usable at T
        // + 14,399,999 and expired at T + 14,400,000.
        return appOpenAd != null && Date().time - loadTime < 4 * 60 * 60 * 1000
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

}
