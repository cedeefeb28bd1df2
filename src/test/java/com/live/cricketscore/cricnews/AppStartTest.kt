/*
 * Drives the launch flow under Robolectric against a locally started cricket API server, with the
 * device's WebView and network set per test through the shared helpers. Each test builds the
 * splash from the package's launch intent, advances the main looper, and reads which activity the
 * splash started and which dialog it showed. The online case also compares the splash's injected
 * fields with the singleton component and checks the analytics events it logged. The offline and
 * missing-WebView cases click the dialogs' buttons.
 */
package com.live.cricketscore.cricnews

import android.app.Dialog
import android.view.View
import analytics.Analytics
import apiserver.CricketApiServer
import app.di.SingletonComponentImpl
import com.live.cricketscore.cricnews.ui.activities.MainActivity
import com.live.cricketscore.cricnews.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() {
        // Events are cleared first, so the containsAll check in the online case sees only this
        // test's launch.
        CricketApiServer.start()
        Analytics.clearEvents()
    }

    private fun launch(): SplashActivity {
        // The intent comes from the manifest, so the assertion below proves the splash is the
        // launcher activity, not just that it can be built.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * Pops the next intent started from the application and is null when none was started; the
     * cancel case relies on that null.
     */
    private fun startedActivity() = shadowOf(app).nextStartedActivity?.component?.className

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun onlineSplashIsInjectedShowsProgressAndOpensMainScreen() {
        installWebView()
        setOnline(true)
        val splash = launch()
        val singleton = app.generatedComponent() as SingletonComponentImpl
        // assertSame requires the very instances the singleton component holds, not equal copies.
        assertSame(singleton.productsPurchaseHelper.get(), splash.productsPurchaseHelper)
        assertSame(app.pref, splash.preferences)
        assertSame(singleton.configFetcher.get(), splash.fetchConfig)
        assertEquals(View.VISIBLE, splash.binding.progress.visibility)
        idle(300)
        assertTrue(splash.binding.tvPercentage.text.endsWith("%"))

        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, startedActivity())
        val events = Analytics.events.map { it.name }
        assertTrue(events.containsAll(listOf("Splash_launched", "webview_installed", "request_main")))
    }

    @Test
    fun offlineDialogRetriesWithTheNetworkBackAndCancelFinishes() {
        installWebView()
        setOnline(false)
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.click(R.id.tvPositive)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)   // still offline: asked again
        setOnline(true)
        ShadowDialog.getLatestDialog().click(R.id.tvPositive)
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, startedActivity())

        // The first startedActivity call already popped the MainActivity intent, so the queue is
        // empty before this second launch.
        setOnline(false)
        val second = launch()
        ShadowDialog.getLatestDialog().click(R.id.tvNegative)
        assertTrue(second.isFinishing)
        // Two seconds of looper time let any delayed start happen before the check that nothing
        // was started.
        idle(2000)
        assertNull(startedActivity())
    }

    @Test
    fun missingWebViewAsksToInstallIt() {
        setOnline(true)
        val splash = launch()
        // installWebView is not called here, so the splash shows this AlertDialog instead of its
        // progress.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(splash.binding.progress.isShown)
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(splash.isFinishing)
    }
}
