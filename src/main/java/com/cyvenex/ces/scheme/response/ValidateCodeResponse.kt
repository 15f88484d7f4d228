/*
 * Response wrapper pairing shared status and message with code-validation data.
 */
package com.cyvenex.ces.scheme.response

data class ValidateCodeResponse(
    override val status: String,
    override val message: String,
    val data: ValidateCodeData
) : CesBaseResponse
