package runnables

import app.databinding.ActivityPurchaseBinding
import com.android.billingclient.api.ProductDetails
import com.live.cricketscore.cricnews.ui.activities.PremiumActivity

/**
 * Keeps the product on the premium screen, for Subscribe, and shows its price.
 */
class PremiumUiRunnable(
    private val activity: PremiumActivity,
    private val productDetails: ProductDetails?,
    private val binding: ActivityPurchaseBinding
) : Runnable {
    override fun run() {
        activity.billing = productDetails
        binding.tvPrice.text = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice
    }
}
