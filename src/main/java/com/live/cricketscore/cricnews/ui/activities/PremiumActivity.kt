/*
 * The subscription screen. onCreate sets the PurchaseManager listeners before calling
 * restorePurchases or connect, so results from those calls reach this screen. A granted purchase
 * finishes the activity, and a revoked one is ignored. Product details, possibly null, go to
 * PremiumUiRunnable on the UI thread to fill the binding. Close, subscribe and restore clicks go
 * to separate listener classes that each receive this activity.
 */
package com.live.cricketscore.cricnews.ui.activities

import android.os.Bundle
import com.android.billingclient.api.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityPurchaseBinding
import javax.inject.Inject
import app.billing.PurchaseManager
import runnables.PremiumUiRunnable
import ui.PremiumBaseActivity
import ui.PremiumCloseListener
import ui.PremiumRestoreListener
import ui.PremiumSubscribeListener

@AndroidEntryPoint
class PremiumActivity : PremiumBaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Starts as null; nothing in this class assigns it.
     */
    var billing: ProductDetails? = null

    @Inject
    lateinit var binding: ActivityPurchaseBinding

    @Inject
    lateinit var productsPurchaseHelper: PurchaseManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        productsPurchaseHelper.purchaseListener = object :
            PurchaseManager.PurchaseListener {
            override fun onPurchaseGranted() {
                // finish runs on the UI thread because the grant callback may come from another
                // thread.
                runOnUiThread { finish() }
            }

            override fun onPurchaseRevoked() {

            }
        }
        productsPurchaseHelper.productListener =
            object : PurchaseManager.ProductDetailsListener{
                override fun onProductDetails(productDetails: ProductDetails?) {
                    // A null productDetails is passed on unchanged; PremiumUiRunnable decides how
                    // to show it.
                    runOnUiThread(
                        PremiumUiRunnable(this@PremiumActivity, productDetails, binding)
                    )
                }

            }
        if (productsPurchaseHelper.isConnected)
            productsPurchaseHelper.restorePurchases()
        else productsPurchaseHelper.connect()

        binding.btnClose.setOnClickListener(PremiumCloseListener(this))

        binding.btnSubscribe.setOnClickListener(PremiumSubscribeListener(this))
        binding.btnRestore.setOnClickListener(

            PremiumRestoreListener(this)
        )
    }
}
