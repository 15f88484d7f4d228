/*
 * One product entry, where an empty productId counts as having no id.
 */
package com.cyvenex.ces.scheme.response

data class LookupProductDetail(
    val productId: String,
) {
    fun hasProductId(): Boolean {
        return productId.isNotEmpty()
    }
}
