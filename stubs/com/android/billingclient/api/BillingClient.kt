// Stand-in for the Play Billing client (the store cannot be had). It answers unpaid: a purchase
// exists only when a test records one with recordPurchaseForTest.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    var isReady = false
        private set

    private val main = Handler(Looper.getMainLooper())

    /**
     * Setup here always succeeds on the next main-loop turn and onBillingServiceDisconnected is
     * never called, unlike the real client, which can report an error code or a lost connection.
     */
    fun startConnection(listener: BillingClientStateListener) {
        main.post {
            isReady = true
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    /**
     * There is no isReady check, so before setup this still answers OK, where the real client
     * reports SERVICE_DISCONNECTED.
     */
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        main.post {
            val found = synchronized(records) { records.filter { it.type == params.productType }.map { it.toPurchase() } }
            listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), found)
        }
    }

    fun queryProductDetails(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        main.post {
            val found = CATALOGUE.filter { p ->
                params.productList.any { it.productId == p.productId && it.productType == p.productType }
            }
            listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), found)
        }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        main.post {
            val record = synchronized(records) {
                records.find { it.token == params.purchaseToken }?.also { it.acknowledged = true }
            }
            val code = if (record != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
            listener.onAcknowledgePurchaseResponse(BillingResult(code))
        }
    }

    /** The purchase flow can never be completed here: it starts, then reports the user backing out. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        main.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(l: PurchasesUpdatedListener) = apply { listener = l }
        fun enablePendingPurchases() = this
        /**
         * There is no check for a listener or for enablePendingPurchases, whereas the real build
         * throws when either is missing.
         */
        fun build() = BillingClient(listener)
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    private class Record(val productId: String, val type: String, val token: String, var acknowledged: Boolean) {
        fun toPurchase() = Purchase(
            JSONObject()
                .put("productIds", JSONArray().put(productId))
                .put("purchaseState", 1)
                .put("acknowledged", acknowledged)
                .put("purchaseToken", token)
                .toString()
        )
    }

    companion object {
        /** What the store would sell: the app's one in-app product. */
        private val CATALOGUE = listOf(
            ProductDetails(
                "com.live.cricketscore.cricnews", ProductType.INAPP, "Remove ads",
                ProductDetails.OneTimePurchaseOfferDetails("$2.99", 2_990_000L, "USD")
            )
        )

        private val records = mutableListOf<Record>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** Only tests call this: the one way a purchase comes to exist. Returns its token. */
        @JvmStatic
        fun recordPurchaseForTest(productId: String, acknowledged: Boolean): String {
            val type = CATALOGUE.find { it.productId == productId }?.productType ?: ProductType.INAPP
            val token = UUID.randomUUID().toString()
            synchronized(records) { records += Record(productId, type, token, acknowledged) }
            return token
        }

        /** Only tests call this. */
        @JvmStatic
        fun clearPurchasesForTest() = synchronized(records) { records.clear() }
    }
}
