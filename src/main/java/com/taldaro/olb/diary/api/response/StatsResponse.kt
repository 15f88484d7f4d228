package com.taldaro.olb.diary.api.response

/**
 * A null receiver or null lists give an empty result, and read books come before reading books.
 */
fun com.taldaro.olb.diary.api.response.StatsResult?.getCombinedResult(): List<com.taldaro.olb.diary.api.response.ReadBook> {
    val read = this?.readBooks ?: emptyList()
    val reading = this?.readingBooks ?: emptyList()
    return read + reading
}
