/*
 * Wraps redeemed licenses and derives their bid and pid product ids plus the first non-empty
 * expiry date.
 */
package com.taldaro.ces.api.response

import com.taldaro.ces.api.request.OLB_PRODUCT_TYPE_BID
import com.taldaro.ces.api.request.OLB_PRODUCT_TYPE_PID
import com.taldaro.ces.api.response.data.license.License

data class RedeemCodeData(
    val licenses: List<License>
) {

    val bids: List<String> get() = aggregateIdsForType(OLB_PRODUCT_TYPE_BID)

    val pids: List<String> get() = aggregateIdsForType(OLB_PRODUCT_TYPE_PID)

    /**
     * Takes the first license with a non-empty expiry, or an empty string if none has one.
     */
    val expiryDate: String
        get() = licenses.find { !it.expiryDate.isNullOrEmpty() }?.expiryDate.orEmpty()

    private fun aggregateIdsForType(type: String): List<String> {
        val res = mutableListOf<String>()
        licenses.forEach {
            it.oupLicense.productIds.forEach { productId ->
                productId.external
                    ?.find { it.typeId == type }
                    ?.run {
                        res.add(id)
                    }
            }
        }
        return res.toList()
    }

}
