package com.cyvenex.middleware.learning.scheme.response

import com.google.gson.annotations.SerializedName

/**
 * A data class holding the student's reading statistics
 */
data class ReadingStatsResult (
    @SerializedName("read_books_count")
    val readBooksCount: Int,
    @SerializedName("read_words_count")
    val readWordsCount: Int,
    @SerializedName("time_spent_reading")
    val timeSpentReading: TimeSpentReading,
    @SerializedName("read_books")
    val readBooks: List<ReadBook>,
    @SerializedName("reading_books")
    val readingBooks: List<ReadBook>
)
