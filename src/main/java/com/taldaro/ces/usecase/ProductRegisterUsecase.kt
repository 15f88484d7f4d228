/*
 * Registers a product in two steps. The product code is first resolved to an id through the
 * product repository, and only a found id is passed to the user repository's registerProduct. Both
 * calls run in runCatching, so every outcome is reduced to a ProductRegisterResult instead of
 * thrown.
 */
package com.taldaro.ces.usecase

import com.taldaro.ces.repository.ProductRepository
import com.taldaro.ces.repository.UserRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductRegisterUsecase @Inject constructor(
    private val userRepository: UserRepository,
    private val productRepository: ProductRepository,
) {
    suspend fun execute(productCode: String): ProductRegisterResult {
        // Failed stays the result only when an id was found and registration then failed.
        var result: ProductRegisterResult = ProductRegisterResult.Failed
        var productId: String? = null
        runCatching {
            productRepository.lookUpProductId(productCode)
        }.onSuccess {
            // A null body, such as from an error response, compares as not true and counts as not
            // found.
            if (it.body()?.hasProductId() == true) {
                productId = it.body()?.productId
            } else {
                result = ProductRegisterResult.ProductIdNotFound
            }
        }.onFailure {
            result = ProductRegisterResult.ProductIdNotFound
        }

        // A null id skips registration, so ProductIdNotFound from the lookup is returned. For
        // example, code "X" with body lacking an id gives ProductIdNotFound.
        productId?.let {
            runCatching {
                userRepository.registerProduct(it)
            }.onSuccess {
                result = if (it.isSuccessful) {
                    ProductRegisterResult.Success
                } else {
                    ProductRegisterResult.Failed
                }

            }.onFailure {
                // Failed here means the id was found but registration threw or was rejected.
                result = ProductRegisterResult.Failed
            }
        }

        return result
    }
}
