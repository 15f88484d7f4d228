package com.cyvenex.middleware.learning.scheme.response

// Main Response Model for reading stats
data class ReadingStatsResponse(
    val status: ReadingStatStatus,
    val results: ReadingStatsResult
)
