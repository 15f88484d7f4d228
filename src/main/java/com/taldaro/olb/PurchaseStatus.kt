/*
 * Result of a purchase attempt for one book id, with optional Purchase list.
 */
package com.taldaro.olb

import com.android.billingclient.api.Purchase

data class PurchaseStatus(
    val success: Boolean,
    val responseCode: Int,
    val bid: String,
    val purchases: List<Purchase>? = null
)
