package com.live.cricketscore.cricnews

import android.content.Context
import android.net.ConnectivityManager
import com.live.cricketscore.cricnews.ui.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun probe() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        println("active=" + cm.activeNetwork + " caps=" + cm.getNetworkCapabilities(cm.activeNetwork))
        installWebView()
        val c = Robolectric.buildActivity(SplashActivity::class.java).setup()
        println("injected=" + c.get().binding + " " + c.get().internetController.isOnline())
    }
}
