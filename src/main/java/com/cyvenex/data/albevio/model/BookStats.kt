/*
 * Per-book reading statistics keyed by bid, with a hidden flag and a status code.
 */
package com.cyvenex.data.albevio.model

data class BookStats(
    val bid: String,
    val lastReadTime: Long,
    val totalReadingTime: Long,
    val readProgress: Float,
    val hidden: Boolean,
    val readStatus: Int
)
