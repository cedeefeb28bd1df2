// Stand-in for the ads SDK's banner view: online it shows a plain "Ad" placeholder of the ad's
// size inside itself.
package adsdk

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import fullscreen.FullScreenAd
import kotlin.math.roundToInt

class AdSize(val widthDp: Int, val heightDp: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmStatic
        fun adaptive(context: Context, widthDp: Int) = AdSize(widthDp, (widthDp / 6.4).roundToInt().coerceIn(50, 90))
    }
}

class BannerView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adSize: AdSize = AdSize.BANNER
    var adListener: AdEventListener? = null

    /**
     * Nothing checks that the ad unit id or size was set before loading, and the size falls back
     * to BANNER, whereas the real view throws IllegalStateException when either is missing.
     */
    fun loadAd(request: LoadRequest) {
        FullScreenAd.recordRequest(adUnitId)
        Handler(Looper.getMainLooper()).post {
            if (!AdsSdk.isOnline(context)) {
                adListener?.onFailedToLoad(AdsSdk.networkError())
                return@post
            }
            val density = resources.displayMetrics.density
            val placeholder = TextView(context).apply {
                text = if (request.collapsible) "Ad ⌄" else "Ad"
                gravity = Gravity.CENTER
                setTextColor(Color.DKGRAY)
                setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0))
            }
            removeAllViews()
            addView(
                placeholder,
                LayoutParams((adSize.widthDp * density).roundToInt(), (adSize.heightDp * density).roundToInt(), Gravity.CENTER_HORIZONTAL)
            )
            adListener?.onAdLoaded()
        }
    }
}
