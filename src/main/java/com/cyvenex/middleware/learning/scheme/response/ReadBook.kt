package com.cyvenex.middleware.learning.scheme.response

import S1.c_2

// Represents a single book with its reading stats
data class ReadBook(
    @c_2("last_read_time") val lastReadTime: Long,
    @c_2("total_reading_time") val totalReadingTime: Int,
    @c_2("read_percentage") val readProgress: Float,
    @c_2("is_hidden") val hidden: Int,
    @c_2("word_count") val wordCount: Int,
    @c_2("cefr_level") val cefrLevel: String,
    @c_2("read_status") val readStatus: Int, 
    val bid: String,
    val title: String,
    val author: String,
    val category: String,
    val description: String,
    @c_2("list_thumbnail") val thumbnail: String, // JSON field name is "list_thumbnail"
)
