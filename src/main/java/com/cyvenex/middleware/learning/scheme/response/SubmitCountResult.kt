package com.cyvenex.middleware.learning.scheme.response

/**
 * A data class holding information about the submitted exercises' count.
 */
data class SubmitCountResult(
    val id: String,
    val count: Int
)
