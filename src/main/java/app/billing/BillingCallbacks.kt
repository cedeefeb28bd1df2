package app.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/** Hands the queried product's details to the manager's product listener. */
class ProductQueryCallback(private val manager: PurchaseManager) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
            manager.productListener?.onProductDetails(productDetailsList[0])
        }
    }
}

/** Once the purchase is acknowledged, queries the purchases again, which grants it. */
class PurchaseAckCallback(kind: Int, private val manager: PurchaseManager) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) manager.restorePurchases()
    }
}

/** Told of a product's details. */
interface ProductListener<R>
