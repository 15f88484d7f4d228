/*
 * Registers a completed purchase through the use case and then consumes it with Google Play so
 * that it can be bought again. execute passes the first purchase's token to the use case, and
 * consumption runs only if that call returns 0 and the purchase list is not null. Consumption uses
 * a newly built BillingClient. Two coroutine suspensions bridge its callbacks: one waits for the
 * connection and one waits for the consume result, and each listener class resumes exactly the
 * continuation it was given. Billing failures come back as RuntimeExceptions and become -1, while
 * a non-zero registration result is returned unchanged.
 */
package com.taldaro.olb.bookshop.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.taldaro.olb.bookshop.usecase.RegisterPurchasedProductUsecase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Manages operations to be executed after a successful product purchase via Google Play.
 *
 * @property context The application context.
 * @property productPurchaseUsecase The use case for registering a purchased product.
 */
@Singleton
class PostPurchaseProcessor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val productPurchaseUsecase: RegisterPurchasedProductUsecase
) {
    /**
     * Returns 0 on success, the use case's own non-zero code if registration fails, or -1 if
     * connecting or consuming fails. For example, if the use case returns 3, execute returns 3 and
     * nothing is consumed.
     */
    suspend fun execute(productId: String, purchases: List<Purchase>?): Int {
        // A null or empty list gives an empty token, and registration is still attempted with it.
        val purchaseToken: String = purchases?.firstOrNull()?.purchaseToken ?: ""

        val postPurchaseResult: Int = productPurchaseUsecase.execute(productId, purchaseToken)
        if (postPurchaseResult != 0) {
            // POST PURCHASE ACTION FAILED PURCHASE NOT REGISTERED
            return postPurchaseResult
        }

        // Registration has already succeeded at this point, so a null list still counts as
        // success.
        if (purchases == null) {
            // Nothing to consume
            return 0
        }

        // Otherwise consume purchase
        return try {
            // Connecting must finish before consumePurchase runs, because consumeAsync needs a
            // ready client. An empty but non-null list makes first() throw NoSuchElementException,
            // which is a RuntimeException, so execute returns -1.
            val billingClient: BillingClient = createBillingClient()
            awaitClientConnection(billingClient)
            consumePurchase(billingClient, purchases)
        }
        catch (e: RuntimeException) {
            // Billing connection or consumption failed
            -1
        }
    }

    private suspend fun awaitClientConnection(billingClient: BillingClient) {
        if (billingClient.isReady) {
            return
        }

        // Suspends until BillingSetupListener resumes, either normally on OK or with an exception,
        // which then reaches the catch in execute.
        suspendCoroutine<Unit> { continuation ->
            billingClient.startConnection(BillingSetupListener(continuation))
        }
    }

    /**
     * Consumes only the first purchase in the list; the result is 0, or an exception raised by
     * ConsumeResponseHandler.
     */
    private suspend fun consumePurchase(billingClient: BillingClient, purchases: List<Purchase>): Int =
        suspendCoroutine { continuation ->
            val consumeParams: ConsumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchases.first().purchaseToken)
                .build()
            // The handler ends the client's connection before it resumes, so the client built for
            // this call is released on both success and failure.
            val listener: ConsumeResponseListener = ConsumeResponseHandler(billingClient, continuation)
            billingClient.consumeAsync(consumeParams, listener)
        }

    private fun createBillingClient(): BillingClient = BillingClient
        .newBuilder(context)
        .enablePendingPurchases()
        .setListener { billingResult, purchaseList -> onPurchasesUpdated(billingResult, purchaseList) }
        .build()

    // Purchase updates are not handled here
    private fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?) {

    }

    //region INNER CLASSES
    private class BillingSetupListener(private val continuation: Continuation<Unit>) : BillingClientStateListener {
        /**
         * A disconnect during setup fails the waiting coroutine rather than retrying.
         */
        override fun onBillingServiceDisconnected() {
            val cause = RuntimeException("BillingService Disconnected")
            continuation.resumeWithException(cause)
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Any code other than OK fails the connection, and the debug message and code go into
            // the exception text.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                continuation.resume(Unit)
            } else {
                val msg = "Billing setup failed: " +
                    "${billingResult.debugMessage} (code ${billingResult.responseCode})"
                val cause = RuntimeException(msg)
                continuation.resumeWithException(cause)
            }
        }
    }

    private class ConsumeResponseHandler(
        private val client: BillingClient,
        private val continuation: Continuation<Int>
    ) : ConsumeResponseListener {
        /**
         * On OK the coroutine resumes with 0; any other code resumes it with an exception, which
         * execute turns into -1.
         */
        override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
            client.endConnection()
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                continuation.resume(0)
            } else {
                val errMsg: String = "Consume purchase failed: " +
                    "${billingResult.debugMessage} (code ${billingResult.responseCode})"
                val cause = RuntimeException(errMsg)
                continuation.resumeWithException(cause)
            }
        }
    }
    //endregion
}
