/*
 * Response envelope whose data reports whether an email exists and its registration status.
 */
package com.cyvenex.ces.scheme.response

data class EmailAlreadyRegisteredResponse(
    override val status: String,
    override val message: String,
    val data: EmailAlreadyExist
) : CesBaseResponse
