package billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject

/**
 * Stand-in for the Play store's billing client: there is no store to reach here. It connects at
 * once and answers unpaid: no product details (so no prices), nothing owned, and a buy can't
 * start. Only a test's own call to [setPurchase] makes it know one product and report it bought
 * when its billing flow is launched; consumed tokens are kept in [consumedTokens].
 */
class BillingStandIn private constructor(private val listener: PurchasesUpdatedListener?) : BillingClient() {

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun enablePendingPurchases(): Builder = this
        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        fun build(): BillingClient = BillingStandIn(listener)
    }

    companion object {
        @Volatile private var purchase: Purchase? = null

        /** Purchase tokens consumed through any client, in order. */
        @JvmStatic val consumedTokens: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

        @JvmStatic fun newBuilder(context: Context): Builder = Builder()

        /** Test hook: the store knows product [sku] and reports it bought, with [token], when its flow is launched. */
        @JvmStatic fun setPurchase(sku: String, token: String) {
            val json = JSONObject().put("orderId", "local-order-$token").put("packageName", "local")
                .put("productId", sku).put("purchaseTime", 0).put("purchaseState", 1)
                .put("purchaseToken", token).put("acknowledged", false)
            purchase = Purchase(json.toString(), "")
        }

        /** Back to unpaid: no product known, nothing consumed. */
        @JvmStatic fun reset() {
            purchase = null
            consumedTokens.clear()
        }

        private fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()
    }

    private var state = ConnectionState.DISCONNECTED
    private val answeredSkus = mutableSetOf<String>()

    override fun startConnection(listener: BillingClientStateListener) {
        state = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        state = ConnectionState.CLOSED
    }

    override fun isReady(): Boolean = state == ConnectionState.CONNECTED

    override fun getConnectionState(): Int = state

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val known = purchase?.skus.orEmpty().filter { it in params.skusList }
        answeredSkus.addAll(known)
        val details = known.map { SkuDetails(JSONObject().put("productId", it).put("type", SkuType.INAPP).toString()) }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details.toMutableList())
    }

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), mutableListOf())
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val bought = purchase?.takeIf { p -> p.skus.any { it in answeredSkus } }
            ?: return result(BillingResponseCode.ITEM_UNAVAILABLE)
        listener?.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(bought))
        return result(BillingResponseCode.OK)
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        consumedTokens.add(params.purchaseToken)
        listener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken)
    }

    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    @Deprecated("not called")
    override fun queryPurchases(skuType: String): Purchase.PurchasesResult =
        Purchase.PurchasesResult(result(BillingResponseCode.OK), emptyList())

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    override fun launchPriceChangeConfirmationFlow(activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener) =
        listener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), mutableListOf())
}
