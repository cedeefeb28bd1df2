package com.live.cricketscore.cricnews.ui.activities

import android.os.Bundle
import androidx.activity.b_2
import billing.ProductInfo
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityPremiumBinding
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
     * Starts null and holds product details only after something assigns them.
     */
    var billing: ProductInfo? = null

    @Inject
    lateinit var binding: ActivityPremiumBinding

    @Inject
    lateinit var productsPurchaseHelper: PurchaseManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This replaces any purchase listener set earlier on this manager. Revocation is ignored
        // on this screen.
        productsPurchaseHelper.purchaseListener = object :
            PurchaseManager.PurchaseListener {
            override fun onPurchaseGranted() {
                runOnUiThread(b_2(6,this@PremiumActivity))
            }

            override fun onPurchaseRevoked() {

            }
        }
        productsPurchaseHelper.productListener =
            object : PurchaseManager.ProductDetailsListener{
                override fun onProductDetails(productDetails: ProductInfo) {
                    // Product details are applied on the main thread because the runnable is given
                    // the binding views.
                    runOnUiThread(
                        PremiumUiRunnable(this@PremiumActivity, productDetails, binding, 2)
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
