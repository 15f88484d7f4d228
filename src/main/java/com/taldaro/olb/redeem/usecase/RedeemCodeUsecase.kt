/*
 * Passes a user ID and activation code straight to the product repository's redeem call and
 * returns the raw Retrofit response, so callers inspect the status and body themselves.
 */
package com.taldaro.olb.redeem.usecase

import com.cyvenex.ces.scheme.response.RedeemCodeResponse
import com.taldaro.ces.repository.ProductRepository
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class RedeemCodeUsecase @Inject constructor(
    private val productRepository: ProductRepository
) {
    suspend fun redeemCode(userId: String, activationCode: String): Response<RedeemCodeResponse> =
        productRepository.redeemCode(userId, activationCode)
}
