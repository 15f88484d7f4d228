// Stand-in for the store's billing client (Play Billing 5+), which no registry serves here: only
// the members the app calls.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/**
 * There is no store to reach: the client connects at once and answers unpaid: no product
 * details (so no prices), nothing owned, and a buy can't start. Only a test's own call to
 * [setPurchase] makes it know one product and report it bought when its billing flow is
 * launched; consumed tokens are kept in [consumedTokens].
 */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun enablePendingPurchases(): Builder = this
        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        fun build(): BillingClient = BillingClient(listener)
    }

    companion object {
        @Volatile private var purchase: Purchase? = null

        /** Purchase tokens consumed through any client, in order. */
        @JvmStatic val consumedTokens: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

        @JvmStatic fun newBuilder(context: Context): Builder = Builder()

        /** Test hook: the store knows product [productId] and reports it bought, with [token], when its flow is launched. */
        @JvmStatic fun setPurchase(productId: String, token: String) {
            purchase = Purchase(listOf(productId), token)
        }

        /** Back to unpaid: no product known, nothing consumed. */
        @JvmStatic fun reset() {
            purchase = null
            consumedTokens.clear()
        }

        private fun result(code: Int): BillingResult = BillingResult(code)
    }

    private var connected = false
    private val answeredProducts = mutableSetOf<String>()

    val isReady: Boolean get() = connected

    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        // Connects at once and calls the listener before returning. Play Billing instead binds to
        // the store's service and answers later.
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    fun endConnection() {
        connected = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val asked = params.productList.map { it.productId }
        val known = purchase?.products.orEmpty().filter { it in asked }
        answeredProducts.addAll(known)
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), known.map { ProductDetails(it) }.toMutableList())
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        // Always answers an empty list, even after a purchase. Play Billing lists the purchases
        // the user owns.
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), mutableListOf())
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val bought = purchase?.takeIf { p -> p.products.any { it in answeredProducts } }
            ?: return result(BillingResponseCode.ITEM_UNAVAILABLE)
        // Reports the purchase before this returns, with no screen shown. Play Billing shows the
        // store's purchase screen and reports once the user has finished.
        listener?.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(bought))
        return result(BillingResponseCode.OK)
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        consumedTokens.add(params.purchaseToken)
        listener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken)
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")
