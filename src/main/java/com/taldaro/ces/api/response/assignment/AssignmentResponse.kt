/*
 * Adds the assignment payload to the status and message of CesBaseResponse.
 */
package com.taldaro.ces.api.response.assignment

import com.cyvenex.ces.scheme.response.CesBaseResponse

data class AssignmentResponse(
    override val status: String,
    override val message: String,
    val data: AssignmentData
) : CesBaseResponse
