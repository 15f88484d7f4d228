/*
 * Describes a book in the user's reading history. fromDto builds it from the middleware response,
 * turning integer flags into booleans. The two helpers format the last-read date and the total
 * reading time as English display text.
 */
package com.cyvenex.data.albevio.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ReadBook(
    val bid: String,
    val title: String,
    val author: String,
    val category: String,
    val description: String,
    val thumbnail: String,
    val lastReadTime: Long,
    val totalReadingTime: Int,
    val readProgress: Float,
    val hidden: Boolean,
    val wordCount: Int,
    val cefrLevel: String,
    val readStatus: Int,
    val readComplete: Boolean
) {

    // lastReadTime is stored in seconds
    fun lastReadDate(): String =
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            .format(Date(lastReadTime * 1000))

    /**
     * Treats totalReadingTime as seconds and keeps whole hours, then the leftover minutes,
     * dropping seconds; e.g. 3725 gives "1 hour 2 minutes " with a trailing space.
     */
    fun readingTime(): String {
        var totalSec = totalReadingTime
        val hours = totalSec / 60 / 60
        val minutes = totalSec / 60 % 60
        // The singular form is used only for exactly 1, so zero reads "0 hours".
        return "$hours ${if (hours == 1) "hour" else "hours"} $minutes ${if (minutes == 1) "minute" else "minutes"} "
    }

    companion object {
        /**
         * hidden and readComplete become true only when the source value is exactly 1; any other
         * value gives false.
         */
        fun fromDto(dto: com.cyvenex.middleware.learning.scheme.response.ReadBook): ReadBook {
            // Arguments are positional, so their order must follow the constructor's parameter
            // order.
            return ReadBook(
                dto.bid,
                dto.title,
                dto.author,
                dto.category,
                dto.description,
                dto.thumbnail,
                dto.lastReadTime,
                dto.totalReadingTime,
                dto.readProgress,
                dto.hidden == 1,
                dto.wordCount,
                dto.cefrLevel,
                dto.readStatus,
                dto.readStatus == 1
            )
        }
    }
}
