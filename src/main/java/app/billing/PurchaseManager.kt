/*
 * Wraps a Play Billing client for a single in-app product. The constructor builds the client and
 * connects, and a successful setup triggers restorePurchases. Both that query and live purchase
 * updates feed handlePurchases, which looks for the hard-coded product ID in each purchase's JSON
 * and either requests acknowledgement or stores the isAppPurchased flag and notifies
 * purchaseListener. When no matching purchase is found, restorePurchases clears the flag, reports
 * revocation and, if productListener is set, queries product details that launchPurchaseFlow can
 * later use. Exceptions are mostly swallowed, and launchPurchaseFlow only prints them.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.assetpack.AppUtils
import app.common.ConnectivityChecker
import app.common.PurchasePreferences
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.live.cricketscore.cricnews.R
import org.json.JSONObject

class PurchaseManager(
    context: Context,
    private val purchaseSettings: ConnectivityChecker,
    private val prefsStore: PurchasePreferences
) : PurchasesUpdatedListener {

    private lateinit var billingClient: BillingClient
    /**
     * Becomes true only after setup reports OK and false again on disconnect, and connect() checks
     * it to avoid starting a second connection.
     */
    var isConnected = false
        private set

    /**
     * Both listeners are optional, and every callback site uses a safe call, so unset listeners
     * simply receive nothing.
     */
    var purchaseListener: PurchaseListener? = null
    var productListener: ProductDetailsListener? = null

    init {
        try {
            if (!::billingClient.isInitialized) {
                billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
            }
            connect()
        } catch (e: Exception) {}
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Cancelled or failed flows fall through silently and leave the stored flag untouched.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            handlePurchases(purchases)
        }
    }

    fun restorePurchases() {
        if (!purchaseSettings.isOnline()) return
        if (!::billingClient.isInitialized) return

        try {
            val queryParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()

            // An OK result with a matching purchase stops here, while an OK result without one, or
            // any other response code, falls through to clearing the stored flag.
            billingClient.queryPurchasesAsync(queryParams) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val granted = handlePurchases(purchases)
                    if (granted) return@queryPurchasesAsync
                }

                prefsStore.preferences.edit().putBoolean("isAppPurchased", false).apply()
                purchaseListener?.onPurchaseRevoked()

                // Online state and client initialisation are checked again because this runs
                // later, inside the asynchronous query callback.
                if (productListener != null && purchaseSettings.isOnline() && ::billingClient.isInitialized) {
                    try {
                        val productList = listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("com.live.cricketscore.cricnews")
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        )
                        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build()

                        billingClient.queryProductDetails(queryProductDetailsParams, ProductQueryCallback(this))
                    } catch (_: Exception) {
                    }
                }
            }
        } catch (_: Exception) {}
    }

    /**
     * Returns true for the first non-skipped purchase that contains the product ID, whether it was
     * already acknowledged or just sent for acknowledgement, but writes the flag here only in the
     * acknowledged case.
     */
    private fun handlePurchases(purchases: List<Purchase>?): Boolean {
        if (purchases.isNullOrEmpty()) return false

        for (purchase in purchases) {
            val purchaseJson = JSONObject(purchase.originalJson)
            val purchaseState = purchaseJson.optInt("purchaseState", 1)
            // Skip pending purchases
            if (purchaseState == 4) continue

            val purchaseProductIds = mutableListOf<String>()
            // Prefers the productIds array and falls back to a single productId, so a purchase
            // with neither yields an empty list and is passed over.
            if (purchaseJson.has("productIds")) {
                val productIdsArray = purchaseJson.optJSONArray("productIds")
                if (productIdsArray != null) {
                    for (i in 0 until productIdsArray.length()) {
                        purchaseProductIds.add(productIdsArray.optString(i))
                    }
                }
            } else if (purchaseJson.has("productId")) {
                val singleProductId = purchaseJson.optString("productId")
                purchaseProductIds.add(singleProductId)
            }

            if (purchaseProductIds.contains("com.live.cricketscore.cricnews")) {
                // A missing acknowledged field counts as acknowledged, so such a purchase takes
                // the grant path directly.
                val isAcknowledged = purchaseJson.optBoolean("acknowledged", true)
                if (!isAcknowledged) {
                    try {
                        // Uses token if present, otherwise purchaseToken, and yields an empty
                        // string when both are absent.
                        val token = purchaseJson.optString(
                            "token",
                            purchaseJson.optString("purchaseToken")
                        )
                        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(token)
                            .build()
                        
                        if (::billingClient.isInitialized) {
                            billingClient.acknowledgePurchase(
                                acknowledgeParams,
                                PurchaseAckCallback(9, this)
                            )
                        }
                    } catch (e: Exception) {}
                } else {
                    prefsStore.preferences.edit().putBoolean("isAppPurchased", true).apply()
                    purchaseListener?.onPurchaseGranted()
                }
                // Returning here means any later purchases in the list are never examined.
                return true
            }
        }
        return false
    }

    /**
     * Expects the ProductDetails delivered to productListener, shows a message when offline, and
     * returns silently when the client is uninitialised or the details are null.
     */
    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails?) {
        if (!purchaseSettings.isOnline()) {
            AppUtils.showMessage(activity, R.string.network_not_connected)
            return
        }
        if (!::billingClient.isInitialized) return
  if (productDetails == null) return
        try {
            val productDetailsParamsList = mutableListOf<BillingFlowParams.ProductDetailsParams>()

                val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                productDetailsParamsList.add(paramsBuilder.build())

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ArrayList(productDetailsParamsList))
                .build()

            // The outcome arrives asynchronously through onPurchasesUpdated, not from this call.
            billingClient.launchBillingFlow(activity, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun connect() {
        try {
        // If billingClient was never built, accessing it below throws, and the surrounding catch
        // absorbs the exception.
        if (isConnected) return

        if (billingClient.isReady) {
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                isConnected = false
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    isConnected = true
                    // Every successful setup, including reconnects, re-runs the restore so the
                    // stored flag tracks the account's current purchases.
                    restorePurchases()
                }
            }
        })
        } catch (e: Exception) {}
    }

    /**
     * Granted fires after an acknowledged match, and revoked fires whenever a restore finds no
     * matching purchase.
     */
    interface PurchaseListener {
        fun onPurchaseGranted()
        fun onPurchaseRevoked()
    }

    interface ProductDetailsListener {
        fun onProductDetails(productDetails: ProductDetails?)
    }
}
