package com.cyvenex.middleware.learning.scheme.response

import com.google.gson.annotations.SerializedName

/**
 * A data class specifying the amount of time the student spent reading
 */
data class TimeSpentReading(
    val hours: Int,
    val minutes: Int,
    @SerializedName("total_seconds")
    val totalSeconds: Int
)
