package app.assetpack

import adsdk.AdsSdk
import analytics.Analytics
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.Toast
import config.RemoteConfig

/**
 * App-wide flags and small view, message and analytics helpers. The ad flags start at values that
 * let ads run; applyRemoteConfig sets them from the remote config keys of the same names.
 */
object AppUtils {
    @JvmField var activityPaused = false
    @JvmField var appOpenAllowed = true
    @JvmField var appOpenAdShowing = false
    @JvmField var isInterstitialShowing = false
    @JvmField var remoteConfigFetched = false
    @JvmField var remoteConfigActive = false
    @JvmField var retryDelay = 0L

    @JvmField var adsEnabled = true
    @JvmField var showBannerAds = true
    @JvmField var appOpenAdsEnabled = true
    @JvmField var appOpenRetryEnabled = true
    @JvmField var isInterstitialBlocked = false
    @JvmField var showLoadingBeforeInterstitial = true
    @JvmField var reloadImmediate = false
    @JvmField var retryStep = 5L

    /** The view with id inside view, or null. */
    @JvmStatic
    fun findView(view: View, id: Int): View? = view.findViewById(id)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Records the event in the analytics log. */
    @JvmStatic
    fun logEvent(context: Context, name: String) {
        Analytics.getInstance(context).logEvent(name, null)
    }

    @JvmStatic
    fun showMessage(context: Context, messageId: Int) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun initAds(app: Application) {
        AdsSdk.initialize(app)
    }

    /** Sets the ad flags from the fetched remote config, which then is not fetched again. */
    @JvmStatic
    fun applyRemoteConfig(remoteConfig: RemoteConfig) {
        remoteConfigFetched = true
        adsEnabled = remoteConfig.getBoolean("adsEnabled")
        showBannerAds = remoteConfig.getBoolean("showBannerAds")
        appOpenAdsEnabled = remoteConfig.getBoolean("appOpenAdsEnabled")
        appOpenRetryEnabled = remoteConfig.getBoolean("appOpenRetryEnabled")
        isInterstitialBlocked = remoteConfig.getBoolean("isInterstitialBlocked")
        showLoadingBeforeInterstitial = remoteConfig.getBoolean("showLoadingBeforeInterstitial")
        reloadImmediate = remoteConfig.getBoolean("reloadImmediate")
        retryStep = remoteConfig.getLong("retryStep")
    }
}

fun View.setVisible(visible: Boolean) = AppUtils.setVisible(this, visible)
