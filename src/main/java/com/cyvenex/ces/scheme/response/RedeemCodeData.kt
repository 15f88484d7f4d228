/*
 * Response model for redeemed licenses that offers derived views of them.
 */
package com.cyvenex.ces.scheme.response

import com.cyvenex.ces.scheme.response.data.license.License

data class RedeemCodeData(
    val licenses: List<License>
) {
    /**
     * Takes the first non-empty expiry date in license order, or an empty string if none has one.
     */
    val expiryDate: String get() =
        licenses.firstOrNull { !it.expiryDate.isNullOrEmpty() }?.expiryDate.orEmpty()

    val bids: List<String> get() = aggregateIdsForType("bid")
    val pids: List<String> get() = aggregateIdsForType("pid")

    private fun aggregateIdsForType(type: String): List<String> = buildList {
        for (license in licenses) {
            for (productId in license.oupLicense.productIds) {
                // Takes at most one matching external id per product; a null external list adds
                // nothing.
                productId.external
                    ?.firstOrNull { it.typeId == type }
                    ?.let { add(it.id) }
            }
        }
    }

}
