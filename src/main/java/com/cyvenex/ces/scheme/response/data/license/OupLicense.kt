/*
 * Holds a license's product ids and concurrency detail; the book and pack checks defer to the
 * first product id.
 */
package com.cyvenex.ces.scheme.response.data.license

import com.cyvenex.ces.scheme.response.data.ProductId

data class OupLicense(val licenseId: String, val enabled: Boolean, val productIds: List<ProductId>, val licenseDetail: LicenseDetail) {
    /**
     * Joins every product's bids in list order, keeping duplicates and empty strings.
     */
    val bids get() = productIds.map { it.getBids() }.flatten()

    /**
     * False when productIds is empty.
     */
    fun isBook(): Boolean {
        return productIds.firstOrNull()?.isBook() ?: false
    }

    fun isPack(): Boolean {
        return productIds.firstOrNull()?.isPack() ?: false
    }
}
