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
import j3.e_2
import j3.j_2
import m4.m_2
import m4.x_2
import m4.d0_2
import m4.y4_2
import java.util.Date

class AppOpenManager(
    val app: AppClass,
    val pref: PurchasePreferences,
    val internetController: ConnectivityChecker
) : DefaultLifecycleObserver {

    var appOpenAd: l3.a_2? = null
    var loadTime: Long = 0
    var shouldShowAd: Boolean = true
    val retryRunnable: Runnable = Runnable { shouldShowAd = true }
    val handler: Handler = Handler(Looper.getMainLooper())
    var canLoadAd = true

    init {
        try {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        try {
            if (!AppUtils.appOpenAdsEnabled || app.currentActivity == null || pref.isAppPurchased() ||
                !AppUtils.adsEnabled || AppUtils.isFullscreenAdShowing
            ) return

            if (!AppUtils.appOpenAdShowing && isAdAvailable()) {
                if (!AppUtils.isAppOpenSuppressed) {
                    app.currentActivity?.let {
                        if (shouldShowAd) {
                            appOpenAd?.b(it)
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
        canLoadAd = false
        val loadCallback = object : l3.a_2.a_3() {
            override fun I(ad: Any) {
                appOpenAd = ad as l3.a_2
                canLoadAd = true
                ad.a(AppOpenFragmentCallbacks(this@AppOpenManager))
                loadTime = Date().time
            }

            override fun G(loadAdError: j_2) {
                canLoadAd = true
                appOpenAd = null
            }
        }
        val adUnitId = app.getString(R.string.open_ad_id)
        val request = e_2(e_2.a_2())
        d4.l.i(adUnitId, "adUnitId cannot be null.")
        d4.l.d("#008 Must be called on the main UI thread.")
        x_2.a(app)
        if (d0_2.d.c() as Boolean) {
            if (p3.n_2.d.c.a(x_2.k) as Boolean) {
                y4_2.b.execute(l3.b_2(app, adUnitId, request, loadCallback))
                return
            }
        }
        m_2(app, adUnitId, request.a, 1, loadCallback).a()
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    fun isAdAvailable(): Boolean {
        return appOpenAd != null && Date().time - loadTime < 4 * 60 * 60 * 1000
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

}
