package com.cyvenex.middleware.learning.scheme.response

import S1.c_2

// The 'results' field in BookStatsResponse
data class BookStatsResult(
    val bid: String,
    @c_2("last_read_time") val lastReadTime: Long,
    @c_2("total_reading_time") val totalReadingTime: Long,
    @c_2("read_percentage") val readPercentage: Float,
    @c_2("is_hidden") val hidden: Int,
    @c_2("read_status") val readStatus: Int
)
