/*
 * The main screen. It shows an adaptive, non-collapsible banner when AppUtils.showBannerAds is
 * set. It routes purchase grants and revocations to hiding or showing the ad views, then restores
 * purchases or connects to billing. Content is a two-page ViewPager2 holding fixtures and series
 * lists. Swiping is disabled, so pages change only through BottomNavListener, which receives the
 * activity and binding. The bottom navigation items have their tooltips cleared and their long
 * presses routed to BottomNavLongClickListener.
 */
package com.live.cricketscore.cricnews.ui.activities

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import callbacks.PremiumResultCallback
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityMainBinding
import app.series.FixturesFragment
import app.series.SeriesListFragment
import javax.inject.Inject
import navigation.BottomNavListener
import app.billing.PurchaseManager
import tasks.ShowAdViewsRunnable
import ui.AdBannerActivity
import ui.BottomNavLongClickListener
import ui.PremiumClickListener
import app.assetpack.AppUtils

@AndroidEntryPoint
class MainActivity : AdBannerActivity() {

    companion object {
        /**
         * Position 0 creates FixturesFragment; every other position creates SeriesListFragment.
         */
        const val INITIAL_TAB = 0
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Results go to PremiumResultCallback.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),PremiumResultCallback(this))

    @Inject
    lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var productsPurchaseHelper: PurchaseManager


    /**
     * Hides the premium icon and the banner frame; any exception is swallowed, leaving the views
     * as they were.
     */
    fun hideAdViews() {
        try {
            AppUtils.setVisible(binding.ivPremium, false)
            AppUtils.setVisible(binding.adFrame, false)
        } catch (_: Exception) {
        }
    }

    private var firstLaunch = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Banner ad setup
        bannerEnabled = AppUtils.showBannerAds
        bannerContainer = binding.adFrame
        bannerCollapsible = false
        bannerAdaptive = true
        loadBanner()

        // The callbacks are wrapped in runOnUiThread, so they may arrive on any thread without the
        // view changes leaving the main thread.
        productsPurchaseHelper.purchaseListener = object :
            PurchaseManager.PurchaseListener {
            override fun onPurchaseGranted() {
                runOnUiThread { hideAdViews() }
            }

            override fun onPurchaseRevoked() {
                runOnUiThread(ShowAdViewsRunnable(binding))
            }
        }
        // Nulled because this screen does not use product details; it replaces whatever listener
        // was set on this helper earlier.
        productsPurchaseHelper.productListener =
            null

        // Restore purchases when already connected to billing, otherwise connect first
        if (productsPurchaseHelper.isConnected) productsPurchaseHelper.restorePurchases() else productsPurchaseHelper.connect()

        binding.ivPremium.setOnClickListener(PremiumClickListener(this))
        val adapter = PagerAdapter(this)
        // With input disabled, swipes do nothing.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter

        // Removes tooltips and long-press handling from the bottom navigation items
        try {
            val bottomNavMenu = binding.bottomNav.menu
            // The whole loop shares one try, so an exception on one item skips every item after
            // it.
            for (i in 0 until bottomNavMenu.size()) {
                val menuItem = bottomNavMenu.getItem(i)
                TooltipCompat.setTooltipText(
                    binding.bottomNav.findViewById(menuItem.itemId),
                    null
                )
                binding.bottomNav.findViewById<View>(
                    menuItem.itemId
                ).setOnLongClickListener(BottomNavLongClickListener())
            }
        } catch (_: Exception) {
        }
        binding.bottomNav.setOnItemSelectedListener(
            BottomNavListener(this,binding)
        )
    }

    inner class PagerAdapter : FragmentStateAdapter {
        constructor(fragmentActivity: FragmentActivity) : super(
            fragmentActivity
        )

        override fun getItemCount(): Int {
            // Two pages, matching the two branches of createFragment.
            return 2
        }

        /**
         * Returns a new instance on each call; FragmentStateAdapter calls this whenever it needs
         * the page.
         */
        override fun createFragment(position: Int): Fragment =
            if (position == INITIAL_TAB) FixturesFragment() else SeriesListFragment()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
