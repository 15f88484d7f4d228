/*
 * A small wrapper whose helpers build a fresh null-free list on each call.
 */
package com.taldaro.ces.api.response.assignment

import com.cyvenex.ces.scheme.response.data.ProductId

/**
 * The assigned product's ids and the products linked to it; null entries are skipped.
 */
data class ProductDetails(
    val productIds: List<ProductId>?,
    val linkedProductIds: List<ProductId?>?
) {
    fun hasLinkedProduct(): Boolean = getLinkedProductIds().isNotEmpty()

    @JvmName("linkedProducts")
    fun getLinkedProductIds(): List<ProductId> = linkedProductIds.orEmpty().filterNotNull()
}
