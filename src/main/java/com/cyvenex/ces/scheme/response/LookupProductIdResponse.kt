/*
 * Lookup response that hands productId and hasProductId through to its body; success uses the
 * inherited CesBaseResponse check unchanged.
 */
package com.cyvenex.ces.scheme.response

data class LookupProductIdResponse(
    override val status: String,
    override val message: String,
    val data: LookupProductBody,
) : CesBaseResponse {
    val productId: String?
        get() = data.getProductId()

    fun hasProductId(): Boolean {
        return data.hasProductId()
    }

    override fun isSuccessful(): Boolean {
        return super.isSuccessful()
    }
}
