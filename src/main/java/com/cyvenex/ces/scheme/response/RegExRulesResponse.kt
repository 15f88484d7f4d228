/*
 * Response carrying the validation rules; success uses the inherited CesBaseResponse check
 * unchanged.
 */
package com.cyvenex.ces.scheme.response

data class RegExRulesResponse(
    override val status: String,
    override val message: String,
    val data: RegExRules
) : CesBaseResponse {
    override fun isSuccessful(): Boolean {
        return super.isSuccessful()
    }
}
