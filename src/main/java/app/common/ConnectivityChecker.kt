/*
 * Reports whether the device has a usable network. On API 23 and later it checks the active
 * network's capabilities, and on earlier versions it checks the active network info. Any exception
 * thrown during the check yields false.
 */
package app.common

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class ConnectivityChecker(private val connectivityManager: ConnectivityManager) {
    fun isOnline(): Boolean {
        try {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                // Requires the INTERNET capability; a null network or null capabilities gives
                // false.
                network != null && connectivityManager.getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            } else {
                connectivityManager.activeNetworkInfo?.run { isConnected && isAvailable } == true
            }
        } catch (ex: Exception) {
            return false
        }
    }
}
