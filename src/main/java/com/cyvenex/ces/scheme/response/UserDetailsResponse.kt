/*
 * Response wrapper pairing the shared status and message with user details.
 */
package com.cyvenex.ces.scheme.response

data class UserDetailsResponse(
    override val status: String,
    override val message: String,
    val data: UserDetailsData,
) : CesBaseResponse
