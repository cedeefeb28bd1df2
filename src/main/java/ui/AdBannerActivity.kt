package ui

import adsdk.AdSize
import adsdk.BannerView
import adsdk.LoadRequest
import android.view.ViewGroup
import base.BaseActivity
import com.live.cricketscore.cricnews.R
import com.live.cricketscore.cricnews.ui.activities.MainActivity

/**
 * Base of the main screen: injects it, and puts a banner ad into bannerContainer.
 */
open class AdBannerActivity : BaseActivity() {
    var bannerEnabled = false
    var bannerContainer: ViewGroup? = null
    var bannerCollapsible = false
    var bannerAdaptive = false

    override fun inject() = activityComponent.injectMainActivity(this as MainActivity)

    /** Loads a banner into bannerContainer when banners are enabled and the app is not purchased. */
    fun loadBanner() {
        val container = bannerContainer ?: return
        if (!bannerEnabled || preferences.isAppPurchased()) return
        val banner = BannerView(this)
        banner.adUnitId = getString(R.string.banner_id)
        val metrics = resources.displayMetrics
        banner.adSize =
            if (bannerAdaptive) AdSize.adaptive(this, (metrics.widthPixels / metrics.density).toInt()) else AdSize.BANNER
        container.removeAllViews()
        container.addView(banner)
        banner.loadAd(LoadRequest(LoadRequest.Builder().apply { collapsible = bannerCollapsible }))
    }
}
