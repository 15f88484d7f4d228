/*
 * Reading summary holding counts, a ReadingTime and two book lists, with helpers that join the
 * lists and build display strings.
 */
package com.cyvenex.data.albevio.model

data class ReadingStats(
    val readBooksCount: Int,
    val readWordsCount: Int,
    val readingTime: ReadingTime,
    val readBooks: List<ReadBook>,
    val readingBooks: List<ReadBook>
) {

    /**
     * Items from readBooks come first, followed by readingBooks.
     */
    fun getAllBooks(): List<ReadBook> = readBooks + readingBooks

    fun getReadTime(): String {
        // The newline puts hours and minutes on separate lines, e.g. "1 hour\n 5 minutes".
        val hourLabel = if (readingTime.hours == 1) "hour\n" else "hours\n"
        val minuteLabel = if (readingTime.minutes == 1) "minute" else "minutes"
        return "${readingTime.hours} $hourLabel ${readingTime.minutes} $minuteLabel"
    }

    fun getTotalRead(): String {
        return "$readBooksCount ${if (readBooksCount == 1) "book read" else "books read"}"
    }
}
