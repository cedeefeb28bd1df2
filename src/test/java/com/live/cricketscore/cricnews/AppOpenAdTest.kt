package com.live.cricketscore.cricnews

import app.assetpack.AppUtils
import com.live.cricketscore.cricnews.ui.activities.MainActivity
import com.live.cricketscore.cricnews.ui.activities.SplashActivity
import fullscreen.FullScreenAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * In a sandbox of its own (the graphics mode tells it apart), so that no app-open manager of
 * another test observes the process lifecycle, which outlives each test's application.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppOpenAdTest {
    @Test
    fun theAppOpenAdShowsWhenTheAppComesBack() {
        createProviders()
        installWebView()
        setOnline(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { splash.get().isFinishing }
        splash.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1000)
        val appOpen = { FullScreenAd.requestLog.filter { it == app.getString(R.string.open_ad_id) } }
        assertEquals(1, appOpen().size)
        main.pause().stop()
        idle(1000)
        main.start()
        assertTrue(AppUtils.appOpenAdShowing)
        idle()
        // Dismissed: the next one is loaded at once.
        assertEquals(2, appOpen().size)
    }
}
