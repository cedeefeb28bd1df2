package com.live.cricketscore.cricnews

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

// Helpers of the Robolectric tests and the launcher: the device's state, and the main looper.

val app: AppClass get() = RuntimeEnvironment.getApplication() as AppClass

/** Runs the main looper for ms of its clock. */
fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

/** Runs the main looper until cond holds, while background work (HTTP, files) goes on for real. */
fun waitUntil(seconds: Int = 15, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idle()
        Thread.sleep(10)
    }
}

/** The device has the system WebView, as a phone does. */
fun installWebView() {
    val info = PackageInfo().apply { packageName = "com.google.android.webview" }
    shadowOf(app.packageManager).installPackage(info)
}

/** Creates the content providers of the manifest, as Android does when the app's process starts. */
fun createProviders() {
    val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
    for (provider in info.providers.orEmpty()) {
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
    }
}

/** Connects or disconnects the device's network. */
fun setOnline(online: Boolean) {
    val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}
