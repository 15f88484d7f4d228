/*
 * Collects price, ownership and purchase token for a set of in-app products and delivers them as a
 * map keyed by product id. The constructor builds one BillingClient and starts connecting.
 * queryProductDetails stores the ids and the callback, then either starts right away or marks the
 * query pending until setup succeeds. The work is a chain: owned purchases are queried first,
 * onQueryPurchasesResponse records owned ids and tokens, then product details are requested, and
 * onProductDetailsResponse merges everything into records, invokes the callback and ends the
 * connection.
 */
package com.taldaro.olb.bookshop.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import purchase.ProductPurchaseRecord

class SkuDetailsAggregator @Inject constructor(@ApplicationContext private val context: Context) : ProductDetailsResponseListener, PurchasesResponseListener {
    /**
     * Set only by queryProductDetails, and read once owned purchases arrive, so a purchases
     * response can only follow a query.
     */
    private lateinit var allProductIds: List<String>
    /**
     * Set when a query arrives before setup has finished; the setup callback clears it and starts
     * the deferred query.
     */
    private var queryPending = false
    private var connected = false
    private lateinit var onProductDetailsListener: (Map<String, ProductPurchaseRecord>) -> Unit

    /**
     * Owned product ids, used to set the owned flag on each record.
     */
    private val purchasedProducts: MutableSet<String> = hashSetOf()
    /**
     * Maps a purchase's first product id to that purchase's token.
     */
    private val purchaseTokens: MutableMap<String, String> = hashMapOf()
    /**
     * This map is the one handed to the callback, and entries from earlier queries stay in it.
     */
    private val productDetailsCache: HashMap<String, ProductPurchaseRecord> = hashMapOf()

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
        .build()

    // Purchase updates are not handled here
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

    }

    private fun buildQueryParams(productIds: List<String>): QueryProductDetailsParams {
        val products: List<QueryProductDetailsParams.Product> = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }

        return QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
    }

    private fun queryOwnedPurchases() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient.queryPurchasesAsync(queryPurchasesParams, this)
    }

    /**
     * Replaces any earlier ids and listener, so only the most recent call's callback receives
     * results.
     */
    fun queryProductDetails(productIds: List<String>, listener: (Map<String, ProductPurchaseRecord>) -> Unit) {
        this.allProductIds = productIds
        onProductDetailsListener = listener

        if (connected) {
            queryOwnedPurchases()
        } else {
            queryPending = true
        }
    }

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            // The check retries++ < 3 allows reconnects at counts 0, 1 and 2, which means at most
            // three retries after the first attempt.
            private var retries = 0

            override fun onBillingServiceDisconnected() {
                if (retries++ < 3) {
                    billingClient.startConnection(this)
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A non-OK setup leaves connected false and any pending query waiting.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true
                    if (queryPending) {
                        queryPending = false
                        queryOwnedPurchases()
                    }
                }
            }
        })
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: MutableList<ProductDetails>) {
        // On a failed details query the listener is not called.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }

        for (item: ProductDetails in productDetails) {

            val productId: String = item.productId
            // A product without a one-time offer gets an empty price.
            val formattedPrice: String = item.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
            val productOwned: Boolean = purchasedProducts.contains(item.productId)
            val purchaseToken: String = purchaseTokens[item.productId] ?: ""
            productDetailsCache[productId] = ProductPurchaseRecord(formattedPrice, productOwned, purchaseToken)
        }

        // Every product in the response is written to the map before the callback runs.
        onProductDetailsListener.invoke(productDetailsCache)
        billingClient.endConnection()
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        // Every product of every purchase counts as owned, but a token is stored only under each
        // purchase's first product. For example, a purchase covering products a and b marks both
        // as owned, yet b's record gets an empty token.
        purchasedProducts.addAll(purchases.map { it.products }.flatten())
        purchases.forEach {
            val product = it.products.firstOrNull()
            if (product != null) {
                purchaseTokens[product] = it.purchaseToken
            }
        }

        // Details are requested for all stored ids, not only for the owned ones.
        val query: QueryProductDetailsParams = buildQueryParams(allProductIds)
        billingClient.queryProductDetailsAsync(query, this)
    }
}
