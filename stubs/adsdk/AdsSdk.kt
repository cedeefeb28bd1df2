// Stand-in for the mobile ads SDK (an ad service is not rebuilt): initialisation, requests and
// errors of the ad stand-ins in adsdk, fullscreen, adbridge and adparcel. Ads load only online.
package adsdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object AdsSdk {
    @JvmStatic
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }

    internal fun isOnline(context: Context): Boolean = try {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        network != null && cm.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    } catch (e: Exception) {
        false
    }

    internal fun networkError() = AdLoadError(2, "network error")
}

class LoadRequest(builder: Builder) {
    val collapsible = builder.collapsible

    class Builder {
        var collapsible: Boolean = false
    }
}

class AdLoadError(val code: Int, val message: String)

class AdShowError(val code: Int, val message: String)

/** Listener of native and banner loads. */
abstract class AdEventListener {
    open fun onAdLoaded() {}
    open fun onFailedToLoad(error: AdLoadError?) {}
}
