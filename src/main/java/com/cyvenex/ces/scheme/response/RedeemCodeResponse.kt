/*
 * Redeem-code response whose success also requires the data to list bids or pids.
 */
package com.cyvenex.ces.scheme.response

data class RedeemCodeResponse(
    override val status: String,
    override val message: String,
    val data: RedeemCodeData?,
) : CesBaseResponse {

    /**
     * Null data yields false here, so a missing body doesn't make isSuccessful fail.
     */
    fun isEmptyProduct() = if (data != null) {
        data.bids.isEmpty() && data.pids.isEmpty()
    } else {
        false
    }

    override fun isSuccessful() = super.isSuccessful() && !isEmptyProduct()
}
