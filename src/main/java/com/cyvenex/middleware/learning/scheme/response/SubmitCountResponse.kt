package com.cyvenex.middleware.learning.scheme.response

/**
 * A data class holding information about the submitted exercises' count.
 */
data class SubmitCountResponse(
    val status: String,
    val exercises: List<SubmitCountResult>
)
