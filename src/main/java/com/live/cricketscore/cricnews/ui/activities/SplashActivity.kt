/*
 * Runs the startup screen. onCreate resets the interstitial manager's flags and either restores
 * purchases or connects for them. It then checks that WebView is usable and that the device is
 * online, and only after both checks does startSplashProgress run. startSplashProgress does
 * one-time app-wide setup, starts a single remote config fetch, runs the progress animator and
 * decides whether to show an interstitial. The interstitial listener's onAdDismissed is the only
 * place that starts MainActivity, and the mainLaunched flag makes it do so once. onPause and
 * onResume pause and resume the animator and drive interstitial reloads through adShown and
 * reloadPending.
 */
package com.live.cricketscore.cricnews.ui.activities

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import androidx.activity.result.contract.ActivityResultContracts
import ads.InterstitialListener
import app.assetpack.AppUtils
import app.assetpack.setVisible
import app.billing.PurchaseManager
import app.common.BooleanFlag
import app.common.DialogActions
import app.common.RemoteConfigFetchListener
import app.common.SplashCallback
import app.databinding.SplashBinding
import app.host.WebViewChecker
import base.BaseActivity
import app.ui.listeners.SplashProgressListener
import com.live.cricketscore.cricnews.AppClass
import com.live.cricketscore.cricnews.R
import com.live.cricketscore.cricnews.utils.adscontroller.AppOpenManager
import analytics.Analytics
import config.RemoteConfig

class SplashActivity : BaseActivity() {

    lateinit var checkWebViewUtil: WebViewChecker
    lateinit var productsPurchaseHelper: PurchaseManager
    lateinit var fetchConfig: BooleanFlag
    lateinit var splashAnimator: ValueAnimator
    var progressFinished = false
    var mainLaunched = false
    lateinit var binding: SplashBinding

    /**
     * When the user returns from the install screen with RESULT_OK, the WebView check runs again
     * with forceRecheck set. Any other result closes the splash.
     */
    val openStoreLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                checkWebViewAndStart(true)
            } else {
                finish()
            }
        }

    // Handles WebView installation check and startup flow
    private fun checkWebViewAndStart(forceRecheck: Boolean) {
        if (checkWebViewUtil.isWebViewInstalled()) {
            // Being installed is not enough. CookieManager.getInstance must also succeed, and
            // NoClassDefFoundError is an Error rather than an Exception, so it needs its own
            // catch. If either check fails, the code falls through to the install request.
            var cookieManagerAvailable = false
            try {
                CookieManager.getInstance()
                cookieManagerAvailable = true
            } catch (_: Exception) {
            } catch (_: NoClassDefFoundError) {
            }
            if (cookieManagerAvailable) {
                AppUtils.logEvent(checkWebViewUtil.activity, "webview_installed")
                checkInternetAndStart()
                return
            }
        }
        AppUtils.logEvent(checkWebViewUtil.activity, "webview_not_installed")
        // After returning from the store, the check waits 1000 ms before asking again. The
        // argument passed to requestInstall is whether WebView is still missing when that delayed
        // check runs.
        if (forceRecheck) {
            checkWebViewUtil.handler.postDelayed(
                {
                    checkWebViewUtil.requestInstall(!checkWebViewUtil.isWebViewInstalled(), openStoreLauncher)
                }, 1000L
            )
        } else {
            checkWebViewUtil.requestInstall(!checkWebViewUtil.isWebViewInstalled(), openStoreLauncher)
        }
    }

    // Checks internet and proceeds with splash or asks for connection
    private fun checkInternetAndStart() {
        // Any exception here is swallowed, so the progress simply never starts.
        try {
            if (!internetController.isOnline()) {
                showNoInternetDialog()
            } else {
                binding.tvPercentage.setVisible(true)
                binding.progress.setVisible(true)
                startSplashProgress()
            }
        } catch (_: Exception) {
        }
    }

    // Dialog prompting user to check network connection
    private fun showNoInternetDialog() {
        try {
            alertDialogHelper.showAlert(
                mContext, getString(R.string.no_connection),
                getString(R.string.network_not_connected),
                getString(R.string.retry), getString(R.string.cancel), object : DialogActions {
                    override fun onCancel() {
                        finish()
                    }

                    // Retry reruns the connectivity check, so the dialog can come back repeatedly
                    // until the device is online or the user cancels.
                    override fun onRetry() {
                        checkInternetAndStart()
                    }
                }
            )

        } catch (_: Exception) {
        }
    }

    private fun startSplashProgress() {

        // One-time initialization of app-wide services
        val app = AppClass.appContext as AppClass
        // The flag is set before the init calls, so a later splash in the same process skips all
        // of them, even if one of them threw.
        if (!app.servicesInitialized) {
            app.servicesInitialized = true
            try {
                AppUtils.initAds(app)
            } catch (_: Exception) {
            }
            try {
                app.registerActivityLifecycleCallbacks(app)
            } catch (_: Exception) {
            }
            if (!app.pref.isAppPurchased()) {
                try {
                    Analytics.getInstance(app)
                } catch (_: Exception) {
                }
            }
            try {
                RemoteConfig.initialize(app)
            } catch (_: Exception) {
            }
        }

        // Creates at most one AppOpenManager per process, guarded by appOpenManagerCreated, and
        // only when ads are enabled and the app is not purchased. It is called either through the
        // fetch listener or directly when starting the fetch throws.
        val configCallback = object : SplashCallback {
            override fun onConfigReady() {
                val application = AppClass.appContext as AppClass
                try {
                    if (AppUtils.adsEnabled) {
                        if (!application.pref.isAppPurchased() && !application.appOpenManagerCreated) {
                            application.appOpenManagerCreated = true
                            AppOpenManager(application, application.pref, application.internetController)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Fetch remote config once; on failure allow a later retry and continue
        if (!AppUtils.remoteConfigFetched && fetchConfig.fetchAllowed) {
            // fetchAllowed is cleared before the fetch starts so a second splash cannot start
            // another one. The catch sets it back so a later splash may retry, and it still runs
            // the callback so ad setup is not skipped.
            fetchConfig.fetchAllowed = false
            try {
                val remoteConfig = RemoteConfig.getInstance()
                remoteConfig.ensureInitialized()
                remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(remoteConfig, fetchConfig, configCallback))
            } catch (e: Exception) {
                fetchConfig.fetchAllowed = true
                AppUtils.remoteConfigFetched = false
                configCallback.onConfigReady()
            }
        }

        binding.apply {
            // Animates from 0 to 100 over 11000 ms. SplashProgressListener receives each value
            // along with the binding.
            splashAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
                duration = 11000
                addUpdateListener(SplashProgressListener(binding))
                start()
            }
        }

        interstitialAdManager.apply {
            listener = object : InterstitialListener {

                // Showing an ad freezes the bar at 100% and sets progressFinished, so onResume
                // will not restart the animator once the ad closes.
                override fun onAdShown() {
                    if (::splashAnimator.isInitialized && splashAnimator.isRunning) {
                        splashAnimator.pause()
                    }
                    progressFinished = true
                    binding.progress.progress = 100
                    binding.tvPercentage.text = "100%"
                }

                override fun onAdDismissed() {
                    if (::splashAnimator.isInitialized && splashAnimator.isRunning) {
                        splashAnimator.pause()
                    }
                    progressFinished = true
                    binding.progress.progress = 100
                    binding.tvPercentage.text = "100%"
                    // Dismissal can arrive more than once, through the ad, reloadRunnable or the
                    // delayed post. The mainLaunched guard makes MainActivity start, and the
                    // splash finish, only once.
                    if (!mainLaunched) {
                        mainLaunched = true
                        AppUtils.logEvent(mContext, "request_main")
                        (application as AppClass).nativeAdManager.loadNativeAd(mContext, true)
                        startActivity(Intent(mContext, MainActivity::class.java))
                        finish()
                    }
                }
            }
            adShown = false
            reloadPending = false
            activityProvider = { this@SplashActivity }
            handler = Handler(Looper.getMainLooper())
            // The default reloadRunnable forwards to onAdDismissed, so when it runs the app goes
            // on to MainActivity.
            reloadRunnable = Runnable { listener?.onAdDismissed() }
            try {
                // There are three cases. Not purchased, online and an ad already cached: show it
                // after 1000 ms. Not purchased and online with no cached ad: call
                // scheduleReload(10L) and start a load. Purchased or offline: go to onAdDismissed
                // after 1000 ms.
                if (!preferences.isAppPurchased() && internetController.isOnline()) {
                    if (interstitialAd != null) {
                        handler?.postDelayed({ showInterstitial(this@SplashActivity) }, 1000L)
                    } else {
                        scheduleReload(10L)
                        loadInterstitial(this@SplashActivity, true, true)
                    }
                } else {
                    handler?.postDelayed({ listener?.onAdDismissed() }, 1000L)
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The listener stays null until startSplashProgress installs this instance's one. The
        // flags are cleared so onResume's reload logic does not act on state left over from
        // earlier.
        interstitialAdManager.listener = null
        interstitialAdManager.adShown = false
        interstitialAdManager.reloadPending = false
        AppUtils.logEvent(mContext, "Splash_launched")
        // Purchase callbacks are cleared. If the helper is already connected, purchases are
        // restored; otherwise it connects first.
        productsPurchaseHelper.apply {
            purchaseListener = null
            productListener = null
            if (isConnected) {
                restorePurchases()
            } else {
                connect()
            }
        }
        // The first check passes false, so if WebView is missing the install request is made
        // without the 1000 ms delay.
        checkWebViewAndStart(false)
    }

    override fun onPause() {
        super.onPause()
        if (::splashAnimator.isInitialized && splashAnimator.isRunning) {
            splashAnimator.pause()
        }
        // Sets adShown on every pause, not only when an ad was displayed. The next onResume
        // therefore goes through the reload branch even if the user just left the app.
        interstitialAdManager.apply {
            adShown = true
            cancelReload()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!progressFinished) {
            if (::splashAnimator.isInitialized && splashAnimator.isPaused) {
                splashAnimator.resume()
            }
        }
        interstitialAdManager
            .apply {
                // Runs only when the app is not purchased, adShown is true and no reload is
                // pending. With a cached ad and reloadImmediate, it replaces reloadRunnable with a
                // load and schedules it after 1 ms. The replacement drops the onAdDismissed
                // forwarding. Without reloadImmediate, the load is posted after 1000 ms on a new
                // main-looper Handler. With no cached ad, scheduleReload(10L) reuses whatever
                // reloadRunnable is current.
                if (!preferences.isAppPurchased() && adShown && !reloadPending) {
                    if (interstitialAd != null) {
                        val delay = if (AppUtils.reloadImmediate) 1L else 1000L
                        if (AppUtils.reloadImmediate) {
                            reloadRunnable = Runnable {
                                loadInterstitial(this@SplashActivity, false, true)
                            }
                            scheduleReload(delay)
                        } else {
                            Handler(mainLooper).postDelayed(
                                { loadInterstitial(this@SplashActivity, false, true) },
                                delay
                            )
                        }
                    } else {
                        scheduleReload(10L)
                    }
                }
            }
    }

    companion object {
        const val startupState = 0
    }

}
