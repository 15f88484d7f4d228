package com.cyvenex.middleware.learning.scheme.response

import com.google.gson.annotations.SerializedName

// The 'results' field in BookStatsResponse
data class BookStatsResult(
    val bid: String,
    @SerializedName("last_read_time") val lastReadTime: Long,
    @SerializedName("total_reading_time") val totalReadingTime: Long,
    @SerializedName("read_percentage") val readPercentage: Float,
    @SerializedName("is_hidden") val hidden: Int,
    @SerializedName("read_status") val readStatus: Int
)
