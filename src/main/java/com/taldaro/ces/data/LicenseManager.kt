/*
 * Decides whether a bid has a perpetual license from its entitlement type: types 2 and 3 always
 * qualify, type 1 qualifies only when its assignment reports one, and any other type or a missing
 * entitlement does not.
 */
package com.taldaro.ces.data

import com.taldaro.ces.data.collection.Collections

object LicenseManager {

    fun hasPerpetualLicense(bid: String, collection: com.taldaro.ces.data.collection.Collection): Boolean {
        val entitlement = collection.getEntitlement(bid)
        val type = entitlement?.type
        return type == 2 || type == 3 || (type == 1 && entitlement?.assignment?.hasPerpetualLicense() == true)
    }

    /**
     * Stops at the first collection whose entitlement is type 1, 2 or 3, and returns false when
     * collections is null.
     */
    fun hasPerpetualLicense(bid: String, collections: Collections?): Boolean {
        collections?.collections?.forEach {
            val entitlement = it.getEntitlement(bid)
            val type = entitlement?.type
            if (type == 2 || type == 3) {
                return true
            }
            // The first type-1 entitlement decides the result
            if (type == 1) {
                return entitlement?.assignment?.hasPerpetualLicense() == true
            }
        }
        return false
    }
}
