/*
 * Runs a single in-app purchase for one book id through the Play Billing client and reports the
 * outcome to a PurchaseListener. launchPurchase stores the id and listener, then connects. Once
 * setup succeeds, the lower-cased id is queried as an INAPP product, and if details come back the
 * billing flow is launched on the activity. The store's answer arrives in onPurchasesUpdated. That
 * method passes OK and ITEM_ALREADY_OWNED to onPurchased and every other code to onFailure. The
 * stored bookId and listener are shared by all these callbacks, so a second launchPurchase before
 * the first finishes replaces them.
 */
package com.taldaro.olb.bookshop.billing

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

class LaunchPurchaseExecutor(private val activity: Activity) : PurchasesUpdatedListener {

    /**
     * The client is built once per executor. Purchase results reach onPurchasesUpdated because
     * this object is registered as the client's listener.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener(this)
            .build()

    /**
     * Set by launchPurchase and read by the asynchronous callbacks. bookId is cleared only after
     * an OK or ITEM_ALREADY_OWNED result.
     */
    private var listener: PurchaseListener? = null
    private var bookId: String? = null

    fun launchPurchase(bid: String, listener: PurchaseListener) {
        this.bookId = bid
        this.listener = listener
        connectAndQuery(bid)
    }

    private fun connectAndQuery(bid: String) {
        billingClient.startConnection(object : BillingClientStateListener {
            // The count lives in this listener object, so each connectAndQuery call starts again
            // from zero.
            private var retryCount = 0
            override fun onBillingServiceDisconnected() {
                // The post-increment means the check sees 0, 1 and 2, so up to three reconnects
                // are tried. The fourth disconnect reports BILLING_UNAVAILABLE.
                if (retryCount++ < 3) {
                    billingClient.startConnection(this)
                } else {
                    this@LaunchPurchaseExecutor.listener?.onFailure(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    // The store is queried with the lower-cased id, so "ABC12" is looked up as
                    // "abc12". The bookId reported later keeps its original case.
                    queryProduct(bid.lowercase())
                } else {
                    // No store to reach (BILLING_UNAVAILABLE where Play is absent): the answer goes
                    // back to the caller, the same way a lost connection does.
                    this@LaunchPurchaseExecutor.listener?.onFailure(billingResult.responseCode)
                }
            }
        })
    }

    private fun queryProduct(bid :String) {
        val productList = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(bid)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(productList)
                )
                .build()

        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams
        ) { billingResult: BillingResult, results: MutableList<ProductDetails> ->
            onProductDetails(billingResult, results)
        }
    }
    private fun onProductDetails(billingResult: BillingResult, results: MutableList<ProductDetails>) {
        // An OK response with no products also counts as a failure. Both cases close the
        // connection and report ITEM_UNAVAILABLE rather than the actual response code.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && results.isNotEmpty()) {
            launchBillingFlow(results)
        } else {
            billingClient.endConnection()
            listener?.onFailure(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                listener?.onPurchased(
                    responseCode = billingResult.responseCode,
                    bookId = bookId!!,
                    purchases = purchases,
                )
                bookId = null
                billingClient.endConnection()
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                listener?.onPurchased(
                    responseCode = billingResult.responseCode,
                    bookId = bookId!!,
                    purchases = purchases,
                )
                bookId = null
                billingClient.endConnection()
            }
            else -> {
                listener?.onFailure(billingResult.responseCode)
                billingClient.endConnection()
            }
        }
    }

    private fun launchBillingFlow(results: List<ProductDetails>) {
        // One params entry is built per returned product. A single product id was queried, so this
        // list usually has one entry.
        val list = ArrayList<BillingFlowParams.ProductDetailsParams>(results.size)
        results.forEach { product ->
            list.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .build()
            )
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(list)
            .build()
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * onFailure receives a BillingResponseCode. onPurchased receives the code, the book id as
     * first passed in, and a purchases list that may be null.
     */
    interface PurchaseListener {

        fun onFailure(responseCode: Int)

        fun onPurchased(responseCode: Int, bookId: String, purchases: List<Purchase>?)
    }
}
