package com.cyvenex.middleware.learning.scheme.response

// Response Model for a single book stats
data class BookStatsResponse(
    val status: ReadingStatStatus,
    val results: BookStatsResult
)
