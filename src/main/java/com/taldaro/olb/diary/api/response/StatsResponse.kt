/*
 * Joins a stats result's read books and reading books into one list, read books first, with a null
 * result or null list counting as empty.
 */
package com.taldaro.olb.diary.api.response

fun com.cyvenex.middleware.learning.scheme.response.ReadingStatsResult?.getCombinedResult(): List<com.cyvenex.middleware.learning.scheme.response.ReadBook> {
    val read = this?.readBooks ?: emptyList()
    val reading = this?.readingBooks ?: emptyList()
    return read + reading
}
