/*
 * Reads purchase state from the private LIVE_MATCH_PREF shared preferences. isAppPurchased returns
 * false when the key was never written.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences

class PurchasePreferences(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("LIVE_MATCH_PREF", Context.MODE_PRIVATE)

    fun isAppPurchased()= preferences.getBoolean("isAppPurchased",false)


}
