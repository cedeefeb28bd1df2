/*
 * Requests one small native ad at a time, cycling through adIds. Each request gets three parts: a
 * SmallNativeAdLoadedListener bound to this manager and the activity, options with muted video,
 * and a SmallNativeAdCallback that reopens canLoad on failure. nativeAd and canLoad together keep
 * a second request from starting while an ad is cached or a load is pending.
 */
package ads

import adbridge.AdLogger
import adbridge.NativeAdListenerWrapper
import adbridge.NativeAdOptionsParcel
import adparcel.VideoOptionsParcel
import adsdk.LoadRequest
import adsdk.NativeAdLoader
import adsdk.PlaybackOptions
import android.app.Activity
import android.os.RemoteException
import app.common.ConnectivityChecker
import app.common.PurchasePreferences
import callbacks.SmallNativeAdLoadedListener
import com.live.cricketscore.cricnews.R

class SmallNativeAdManager(
    @JvmField val internetController: ConnectivityChecker,
    @JvmField val myPref: PurchasePreferences,
) {
    /**
     * Holds the loaded ad. Any non-null value makes loadNativeAd return early. The failure
     * callback sets it back to null.
     */
    @JvmField
    var nativeAd: Any? = null

    @JvmField
    var adIds: IntArray = intArrayOf(R.string.admob_native_small_ad_id_1, R.string.admob_native_small_ad_id_2)

    @JvmField
    var adIndex: Int = 0

    @JvmField
    var listener: NativeAdStateListener? = null

    @JvmField
    var canLoad: Boolean = true

    /**
     * Does nothing when load is false, the app is purchased, an ad is already held, or there is no
     * connection.
     */
    fun loadNativeAd(activity: Activity, load: Boolean) {
        try {
            if (!load || myPref.isAppPurchased() || nativeAd != null || !internetController.isOnline()) {
                return
            }

            if (!canLoad) return
            canLoad = false
            // After requests at indexes 0 and 1, adIndex is 2, equal to adIds.size, so it returns
            // to 0 before the lookup.
            if (adIndex == adIds.size) {
                adIndex = 0
            }
            val builder = NativeAdLoader.Builder(activity, activity.getString(adIds[adIndex]))
            val loadedListener = SmallNativeAdLoadedListener(this, activity)
            // Logging a RemoteException instead of rethrowing lets the load continue without this
            // listener or options.
            try {
                builder.delegate.addNativeAdListener(NativeAdListenerWrapper(loadedListener))
            } catch (e: RemoteException) {
                AdLogger.logError("Failed to add google native ad listener", e)
            }
            val options = PlaybackOptions.Builder()
            // The ad's video plays muted.
            options.muted = true
            val playbackOptions = PlaybackOptions(options)
            try {
                builder.delegate.setNativeAdOptions(
                    NativeAdOptionsParcel(4, false, -1, false, 1, VideoOptionsParcel(playbackOptions), false, 0)
                )
            } catch (e: RemoteException) {
                AdLogger.logError("Failed to specify native ad options", e)
            }
            builder.withAdListener(SmallNativeAdCallback(this))
            builder.build().load(LoadRequest(LoadRequest.Builder()))
            // Moved on once the request is sent, so the following call uses the next id.
            adIndex++
        } catch (_: Exception) {
        }
    }
}
