/*
 * Covers the premium screen, the main screen's ad views as the purchase state changes, and the
 * privacy page. Purchases go through BillingClient's test hooks: recordPurchaseForTest stores one
 * for the product id, and clearPurchasesForTest removes them. A restore, from the premium screen
 * or from the main screen's purchase helper, then decides isAppPurchased and the ad views.
 * openPremium clicks the premium icon and builds the premium activity from the intent that click
 * started for a result, and returnFrom hands a cancelled result back. Each test starts online with
 * no purchases.
 */
package com.live.cricketscore.cricnews

import android.app.Activity
import android.content.Intent
import android.view.View
import com.android.billingclient.api.BillingClient
import com.live.cricketscore.cricnews.ui.activities.MainActivity
import com.live.cricketscore.cricnews.ui.activities.PremiumActivity
import com.live.cricketscore.cricnews.ui.activities.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumPrivacyTest {
    /**
     * The product id given to the billing test hooks; it equals the app's package name.
     */
    private val product = "com.live.cricketscore.cricnews"

    @Before
    fun setUp() {
        BillingClient.clearPurchasesForTest()
        setOnline(true)
    }

    /** The main screen, and the premium screen its premium icon opened. */
    private fun openPremium(): Pair<MainActivity, PremiumActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.binding.ivPremium.performClick()
        // The premium screen is built with exactly the intent the icon's click started for a
        // result.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        idle()
        return main to premium
    }

    private fun returnFrom(main: MainActivity, premium: PremiumActivity) =
        shadowOf(main).receiveResult(Intent(main, PremiumActivity::class.java), Activity.RESULT_CANCELED, null)
            .also { assertTrue(premium.isFinishing) }

    /**
     * True only when both the premium icon and the ad frame are visible; if either is hidden, it
     * is false.
     */
    private fun adViewsShown(main: MainActivity) =
        main.binding.ivPremium.visibility == View.VISIBLE && main.binding.adFrame.visibility == View.VISIBLE

    @Test
    fun unpaidPremiumShowsThePriceAndStaysUnpaid() {
        val (main, premium) = openPremium()
        assertEquals("$2.99", premium.binding.tvPrice.text.toString())
        premium.binding.btnSubscribe.performClick()
        idle()
        // With no recorded purchase, subscribe and restore leave the app unpaid and the premium
        // screen open.
        premium.binding.btnRestore.performClick()
        idle()
        assertFalse(app.pref.isAppPurchased())
        assertFalse(premium.isFinishing)
        premium.binding.btnClose.performClick()
        returnFrom(main, premium)
        assertTrue(adViewsShown(main))
        // An unpaid main screen has at least one child in its ad frame.
        assertTrue(main.binding.adFrame.childCount > 0)
    }

    @Test
    fun aRecordedPurchaseIsGrantedByRestoreAndHidesTheAdViews() {
        val (main, premium) = openPremium()
        BillingClient.recordPurchaseForTest(product, false)
        premium.binding.btnRestore.performClick()
        idle()
        assertTrue(app.pref.isAppPurchased())
        returnFrom(main, premium)
        assertFalse(adViewsShown(main))
    }

    @Test
    fun theMainScreenFollowsAGrantAndARevocation() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        BillingClient.recordPurchaseForTest(product, true)
        // Restores through the main screen's own purchase helper without opening the premium
        // screen; after the purchases are cleared, a second restore revokes the grant.
        main.productsPurchaseHelper.restorePurchases()
        idle()
        assertFalse(adViewsShown(main))
        BillingClient.clearPurchasesForTest()
        main.productsPurchaseHelper.restorePurchases()
        idle()
        assertTrue(adViewsShown(main))
        assertFalse(app.pref.isAppPurchased())
    }

    @Test
    fun privacyPageLoadsTheLinkAndHidesTheSpinner() {
        val intent = Intent(app, PrivacyActivity::class.java)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
        val web = shadowOf(privacy.binding.webView)
        assertEquals("https://policy.example/privacy", web.lastLoadedUrl)
        idle(200)
        // After 200 ms with no progress reported, the spinner is still showing.
        assertEquals(View.VISIBLE, privacy.spinnerView.visibility)
        // A progress report of 40 already hides the spinner, and after show() makes it visible
        // again, onPageFinished hides it.
        web.webChromeClient.onProgressChanged(privacy.binding.webView, 40)
        assertEquals(View.GONE, privacy.spinnerView.visibility)
        privacy.spinnerControl.show(privacy.spinnerView)
        web.webViewClient.onPageFinished(privacy.binding.webView, web.lastLoadedUrl)
        assertEquals(View.GONE, privacy.spinnerView.visibility)
    }
}
