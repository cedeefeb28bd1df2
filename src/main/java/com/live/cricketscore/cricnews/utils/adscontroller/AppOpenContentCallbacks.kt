/*
 * Reacts to the app-open ad's full-screen events. Each end of the ad, dismissed or failed to show,
 * clears the manager's ad and the shared showing flag in AppUtils. A dismissal with retry enabled
 * also schedules the manager's retry runnable and loads the next ad.
 */
package com.live.cricketscore.cricnews.utils.adscontroller

import adsdk.AdShowError
import fullscreen.FullScreenContentCallback
import app.assetpack.AppUtils

class AppOpenContentCallbacks(private val manager: AppOpenManager) : FullScreenContentCallback() {

    override fun onAdDismissed() {
        manager.appOpenAd = null
        AppUtils.appOpenAdShowing = false
        if (AppUtils.appOpenRetryEnabled) {
            manager.shouldShowAd = false
            // The delay grows by retryStep on each dismissal and is kept in seconds, hence the
            // times 1000 for postDelayed.
            AppUtils.retryDelay += AppUtils.retryStep
            manager.handler.postDelayed(manager.retryRunnable, AppUtils.retryDelay * 1000)
            manager.loadAd()
        }
    }

    override fun onAdFailedToShow(adError: AdShowError?) {
        manager.appOpenAd = null
        AppUtils.appOpenAdShowing = false
    }

    override fun onAdShown() {
        AppUtils.appOpenAdShowing = true
    }
}
