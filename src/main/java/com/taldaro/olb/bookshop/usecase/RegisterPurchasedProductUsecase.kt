/*
 * Registers a purchase token for a book id with the product repository and turns the outcome into
 * an integer result code. The private request sends the call with the current id token and, on a
 * 401 or 403, renews the token and resends once. The public entry wraps this in runCatching, so a
 * thrown error yields 6, just like any unmapped status.
 */
package com.taldaro.olb.bookshop.usecase

import token.ApiTokenProvider
import com.cyvenex.middleware.product.scheme.RegisterProductResponse
import com.taldaro.ces.repository.ProductRepository

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class RegisterPurchasedProductUsecase @Inject
constructor(
    private val tokenProvider: ApiTokenProvider,
    private val productRepository: ProductRepository
) {
    private suspend fun request(
        bid: String,
        purchaseToken: String,
        accessToken: String,
        attemptCount: Int = 1
    ): Response<RegisterProductResponse> {
        val response = productRepository.registerProduct(bid, purchaseToken, accessToken)
        // On 401 or 403, refresh the token and retry once
        if (listOf(401, 403).contains(response.code()) && attemptCount < 2) {
            tokenProvider.renewIdToken()
            // The retry passes attemptCount 2, so a second 401 or 403 is returned as is; a null
            // renewed token is sent as an empty string.
            return request(bid, purchaseToken, tokenProvider.idToken ?: "", attemptCount + 1)
        }
        return response
    }

    suspend fun execute(
        bid: String,
        purchaseToken: String,
    ): Int {
        val accessToken = tokenProvider.idToken ?: ""
        var resultCode = 6
        kotlin.runCatching {
            request(bid, purchaseToken, accessToken)
        }.onSuccess { response ->
            // Map the HTTP status and the error code of the response body to a result code
            resultCode =
                when(response.code()) {
                    200 -> 0
                    404, 400, 500 -> {
                        // A 400, 404 or 500 without a body, or with an unlisted code, falls back
                        // to 6.
                        when(response.body()?.code) {
                            "INVALID_OLB_PLATFORM",
                            "INVALID_ISBN",
                            "NOT_FOUND_BOOK",
                            "NOT_FOUND_PRODUCT" -> 4

                            "NOT_MATCHES_STORE_PRODUCT_ID",
                            "NOT_FOUND_USER",
                            "INVALID_PRODUCT_STATUS",
                            "INVALID_USER_REGISTRATION_FAILED" -> -101

                            else -> 6
                        }
                    }
                    409 -> -102
                    else -> 6
                }
        }.onFailure {
            resultCode = 6
        }
        return resultCode
    }
}
