/*
 * Gives suspend access to four product operations (looking up a product id, redeeming and
 * validating codes, and registering a purchase), each run on the injected IO dispatcher and
 * returned as the data source's Retrofit Response unchanged. Arguments pass straight through, so
 * reading the HTTP status and body falls to the caller.
 */
package com.taldaro.ces.repository

import com.cyvenex.ces.scheme.response.LookupProductIdResponse
import com.cyvenex.ces.scheme.response.RedeemCodeResponse
import com.cyvenex.ces.scheme.response.ValidateCodeResponse
import com.cyvenex.middleware.product.scheme.RegisterProductResponse
import com.taldaro.di.IoDispatcher
import ces.repo.CesProductRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Singleton scope means every injection point in the component shares this one instance; it holds
 * no mutable state, only the two injected dependencies.
 */
@Singleton
class ProductRepository @Inject constructor(
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    private val productDataSource: CesProductRepository
) {

    suspend fun lookUpProductId(productId: String): Response<LookupProductIdResponse> {
        return withContext(ioDispatcher) {
            productDataSource.lookupProductId(productId)
        }
    }

    suspend fun redeemCode(userId: String, activationCode: String): Response<RedeemCodeResponse> {
        return withContext(ioDispatcher) {
            productDataSource.redeemCode(userId, activationCode)
        }
    }

    suspend fun registerProduct(
        bid: String,
        purchaseToken: String,
        userIdToken: String
    ): Response<RegisterProductResponse> {
        return withContext(ioDispatcher) {
            productDataSource.registerProduct(bid, purchaseToken, userIdToken)
        }
    }

    suspend fun validateCode(code: String, validation: String): Response<ValidateCodeResponse> {
        return withContext(ioDispatcher) {
            productDataSource.validateCode(code, validation)
        }
    }

}
