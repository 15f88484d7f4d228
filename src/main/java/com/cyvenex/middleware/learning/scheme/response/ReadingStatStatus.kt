package com.cyvenex.middleware.learning.scheme.response

import com.google.gson.annotations.SerializedName

// Status part shared by the reading stats responses
data class ReadingStatStatus(
    @SerializedName("msg") val message: String,
    val code: Int
)
