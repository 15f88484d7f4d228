/*
 * Response model with a flat Int status and message, unlike the nested ReadingStatStatus.
 */
package com.cyvenex.middleware.learning.scheme.response

data class LearningRecordResponse(
    val status: Int,
    val message: String,
)
