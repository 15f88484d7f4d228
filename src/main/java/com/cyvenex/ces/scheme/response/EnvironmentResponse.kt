/*
 * Response envelope whose data payload holds the Environments configuration object.
 */
package com.cyvenex.ces.scheme.response

data class EnvironmentResponse(
    override val status: String,
    override val message: String,
    val data: Environments
) : CesBaseResponse
