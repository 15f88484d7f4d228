/*
 * Holds product details; getProductId reads only the first entry, while hasProductId is true if
 * any entry has a non-empty id.
 */
package com.cyvenex.ces.scheme.response

data class LookupProductBody(
    val idType: String,
    val productDetails: List<LookupProductDetail>?,
)  {
    fun getProductId(): String? = productDetails?.firstOrNull()?.productId

    fun hasProductId(): Boolean {
        return productDetails?.any { it.hasProductId() } ?: false
    }
}
