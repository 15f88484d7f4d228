/*
 * Wraps an OupLicense with status flags and adds shortcut accessors that read its book ids and
 * only its first product id.
 */
package com.cyvenex.ces.scheme.response.data.license

import com.cyvenex.ces.scheme.response.data.ProductId

data class License(var oupLicense: OupLicense, val active: Boolean,
                   @JvmField val expired: Boolean, @JvmField val expiryDate: String?, val awaitingValidation: Boolean,
                   val completed: Boolean, val denied: Boolean,
                   val type: String) {
    /**
     * Returns "" when there are no bids; unlike bids below, the first entry may itself be an empty
     * string.
     */
    val bid get() = oupLicense.bids.firstOrNull() ?: ""
    val bids get() = oupLicense.bids.filter { it.length > 0 }
    /**
     * Returns "" when there is no first product id; title likewise reads the first one only.
     */
    val pid get() = oupLicense.productIds.firstOrNull()?.getPid() ?: ""
    val title get() = oupLicense.productIds.firstOrNull()?.productName ?: ""


    fun hasBook() = oupLicense.bids.isNotEmpty()
    fun isBook() = oupLicense.isBook()
    fun isPack() = oupLicense.isPack()
}
