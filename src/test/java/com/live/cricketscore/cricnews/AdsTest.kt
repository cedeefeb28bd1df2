/*
 * Runs the app's ad flow under Robolectric against CricketApiServer, from splash to main screen:
 * interstitials, native ads, and a user who has purchased. Each test counts only the requests
 * FullScreenAd logs after setUp. Each request is named by ad kind and a running number.
 */
package com.live.cricketscore.cricnews

import ads.LargeNativeAdManager
import ads.NativeAdStateListener
import adsdk.NativeAd
import android.content.Context
import android.net.ConnectivityManager
import apiserver.CricketApiServer
import app.assetpack.AppUtils
import app.common.ConnectivityChecker
import app.di.SingletonComponentImpl
import com.android.billingclient.api.BillingClient
import com.live.cricketscore.cricnews.ui.activities.MainActivity
import com.live.cricketscore.cricnews.ui.activities.SplashActivity
import fullscreen.FullScreenAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * The size of FullScreenAd.requestLog at setUp; requests() drops that many entries.
     */
    private var logged = 0

    @Before
    fun setUp() {
        // Every test starts with the server running, no purchases, a WebView installed and the
        // device online.
        CricketApiServer.start()
        BillingClient.clearPurchasesForTest()
        installWebView()
        setOnline(true)
        logged = FullScreenAd.requestLog.size
    }

    private fun requests() = FullScreenAd.requestLog.drop(logged)

    /**
     * Runs the splash screen until it finishes and checks that the next activity started is
     * MainActivity.
     */
    private fun splashToMain(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        return splash
    }

    @Test
    fun splashShowsTheFirstInterstitialThenLoadsTheSecondAndPreloadsANative() {
        splashToMain()
        idle()
        // The splash shows the first interstitial and then requests a second one. One small native
        // ad is requested and kept.
        assertEquals(listOf("inter-1", "inter-2"), requests().filter { it.startsWith("inter") })
        assertTrue(app.nativeAdManager.nativeAd is NativeAd)
        assertEquals(listOf("native-small-1"), requests().filter { it.startsWith("native") })
    }

    @Test
    fun anInterstitialLoadedOutsideTheSplashShowsAfterItsLoadingDialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.interstitialAdManager.loadInterstitial(main, true, true)
        // Idling 1500 lets the loading dialog pass, so the ad shows and the next one is requested.
        idle(1500)
        assertEquals(listOf("inter-1", "inter-2"), requests().filter { it.startsWith("inter") })
    }

    @Test
    fun aPurchaserGetsNoAdAndGoesStraightOn() {
        BillingClient.recordPurchaseForTest("com.live.cricketscore.cricnews", true)
        (app.generatedComponent() as SingletonComponentImpl).productsPurchaseHelper.get()
        idle()
        assertTrue(app.pref.isAppPurchased())
        splashToMain()
        idle()
        // A purchaser causes no ad request at all.
        assertEquals(emptyList<String>(), requests())
    }

    @Test
    fun aNativeLoadFailureAllowsTheNextLoad() {
        setOnline(false)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val manager = LargeNativeAdManager(ConnectivityChecker(cm), app.pref)
        var ready = 0
        manager.listener = object : NativeAdStateListener {
            override fun onAdClosed() {}
            override fun onAdReady() { ready++ }
            override fun onAdReset() {}
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        manager.loadNativeAd(activity, true)
        // While offline, loadNativeAd sends no request.
        assertEquals(emptyList<String>(), requests())   // offline: not even asked
        setOnline(true)
        manager.loadNativeAd(activity, true)
        // Going offline before the loopers run makes this load fail. The failure leaves no ad,
        // calls onAdReady once and still allows the next load.
        setOnline(false)
        idle()
        assertNull(manager.nativeAd)
        assertEquals(1, ready)
        setOnline(true)
        manager.loadNativeAd(activity, true)
        idle()
        assertTrue(manager.nativeAd is NativeAd)
        // Only the two online loads reached the server, numbered 1 and 2.
        assertEquals(listOf("native-large-1", "native-large-2"), requests())
    }
}
