/*
 * Judges a stored book record by whether its expiry date plus one day is still ahead of now and
 * whether its download status is anything other than 4.
 */
package com.taldaro.olb.bookshelf.launcher

import android.annotation.SuppressLint
import app.db.lastpage.BookEntity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object RecentBookChecks {
    private const val MILLIS_PER_DAY = 24 * 60 * 60 * 1000L
    const val STATUS_NONE = 0
    const val STATUS_READING = 1
    const val STATUS_FINISHED = 2
    const val STATUS_HIDDEN = 3

    fun isRecent(book: BookEntity?): Boolean = isRecentDate(book)
    fun isVisible(book: BookEntity?): Boolean = isNotHiddenStatus(book)

    @SuppressLint("SimpleDateFormat")
    private fun isRecentDate(book: BookEntity?): Boolean {
        val expiryDate = book?.expiryDate
        // A null book or a missing or empty date is never recent.
        if (expiryDate.isNullOrEmpty()) {
            return false
        }

        // An expiry parsed as midnight at the start of day D stays recent until midnight at the
        // end of day D, and an unparseable date counts as recent.
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val regDate = simpleDateFormat.parse(expiryDate)!!
            val date = Date()
            (regDate.time + MILLIS_PER_DAY) > date.time
        } catch (e: ParseException) {
            e.printStackTrace()
            true
        }
    }

    private fun isNotHiddenStatus(book: BookEntity?): Boolean = book?.downloadStatus != 4
}
