package com.live.cricketscore.cricnews.utils.adscontroller

import androidx.fragment.app.u_2
import app.assetpack.AppUtils

class AppOpenFragmentCallbacks(private val manager: AppOpenManager) : u_2() {

    override fun F() {
        manager.appOpenAd = null
        AppUtils.appOpenAdShowing = false
        if (AppUtils.appOpenRetryEnabled) {
            manager.shouldShowAd = false
            AppUtils.retryDelay += AppUtils.retryStep
            manager.handler.postDelayed(manager.retryRunnable, AppUtils.retryDelay * 1000)
            manager.loadAd()
        }
    }

    override fun H(adError: j3.a_2) {
        AppUtils.appOpenAdShowing = false
    }

    override fun J() {
        AppUtils.appOpenAdShowing = true
    }
}
