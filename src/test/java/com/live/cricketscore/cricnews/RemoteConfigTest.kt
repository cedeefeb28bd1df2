/*
 * Runs the splash with a remote config read from the file that the system property
 * remote.config.file names, then checks the AppUtils flags and the main screen's banner frame.
 * startWithConfig writes the text to a fresh temporary file and sets the property before the
 * splash starts. The AppUtils fields are static, so tearDown clears the property and resets
 * showBannerAds and remoteConfigFetched after each test.
 */
package com.live.cricketscore.cricnews

import apiserver.CricketApiServer
import app.assetpack.AppUtils
import com.live.cricketscore.cricnews.ui.activities.MainActivity
import com.live.cricketscore.cricnews.ui.activities.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        CricketApiServer.start()
        installWebView()
        setOnline(true)
    }

    @After
    fun tearDown() {
        // Without these resets, one test's config flags would reach the next test that runs in the
        // same sandbox.
        System.clearProperty("remote.config.file")
        AppUtils.showBannerAds = true
        AppUtils.remoteConfigFetched = false
    }

    /** Runs the splash with the config file holding text, and returns the main screen it opens. */
    private fun startWithConfig(text: String): MainActivity {
        System.setProperty("remote.config.file", folder.newFile().apply { writeText(text) }.path)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun aFetchedConfigTurnsTheBannerOff() {
        val main = startWithConfig("""{"showBannerAds": false}""")
        assertTrue(AppUtils.remoteConfigActive)
        assertFalse(AppUtils.showBannerAds)
        assertTrue(AppUtils.adsEnabled)
        assertEquals(0, main.binding.adFrame.childCount)
    }

    @Test
    fun aBrokenConfigFileLeavesTheFlagsAndTheSplashGoesOn() {
        // The JSON is cut off mid-value; the flags keep remoteConfigActive and remoteConfigFetched
        // false and showBannerAds true, and the main screen still gets one banner child.
        val main = startWithConfig("""{"showBannerAds": fal""")
        assertFalse(AppUtils.remoteConfigActive)
        assertFalse(AppUtils.remoteConfigFetched)
        assertTrue(AppUtils.showBannerAds)
        assertEquals(1, main.binding.adFrame.childCount)
    }
}
