package com.cyvenex.middleware.learning.scheme.response

import com.google.gson.annotations.SerializedName

// Represents a single book with its reading stats
data class ReadBook(
    @SerializedName("last_read_time") val lastReadTime: Long,
    @SerializedName("total_reading_time") val totalReadingTime: Int,
    @SerializedName("read_percentage") val readProgress: Float,
    @SerializedName("is_hidden") val hidden: Int,
    @SerializedName("word_count") val wordCount: Int,
    @SerializedName("cefr_level") val cefrLevel: String,
    @SerializedName("read_status") val readStatus: Int, 
    val bid: String,
    val title: String,
    val author: String,
    val category: String,
    val description: String,
    @SerializedName("list_thumbnail") val thumbnail: String, // JSON field name is "list_thumbnail"
)
