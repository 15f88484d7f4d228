/*
 * Response model pairing the shared ReadingStatStatus with a single Boolean results value.
 */
package com.cyvenex.middleware.learning.scheme.response

data class HideResponse(
    val status: ReadingStatStatus,
    val results: Boolean
)
