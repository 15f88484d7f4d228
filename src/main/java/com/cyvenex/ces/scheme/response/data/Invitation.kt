/*
 * Parses an invitation's creation and expiry timestamps and grades the expiry against the current
 * UTC clock. Both strings are cut at their first '.' and parsed with one of two patterns, chosen
 * by whether the creation date holds a 'T'. getRemainingDays and getStatus re-parse the expiry on
 * every call rather than caching it.
 */
package com.cyvenex.ces.scheme.response.data

import datetime.DateUtils
import datetime.TimeUtils
import java.util.Date

data class Invitation(
    val dismissed: Boolean,
    val expired: Boolean,
    val group: Group,
    val roleName: String,
    val date: String,
    val expiryDate: String?
) {
    /**
     * Read on each use, as Gson builds these objects without running the constructor.
     */
    private val now get() = TimeUtils.currentUtcMillis()

    fun getInviteDate() = DateUtils.parseDate(getDateFormat(), sliceDate())

    private fun getDateFormat() =
        if (sliceDate().contains("T"))
            OLD_DATE_FORMAT
        else
            NEW_DATE_FORMAT

    private fun getExpireDate(): Date {
        return DateUtils.parseDate(getDateFormat(), sliceExpiryDate())
    }

    private fun isExpired(now: Long, expireDate: Long): Boolean {
        return now > expireDate
    }

    private fun sliceDate(): String {
        // Keeps only the text before the first '.', so "2020-01-02 03:04:05.123" becomes
        // "2020-01-02 03:04:05".
        return date.substring(0, date.indexOf("."))

    }
    private fun sliceExpiryDate(): String? {
        return expiryDate?.substring(0, expiryDate.indexOf("."))
    }

    fun getRemainingDays(): Int {
        // Integer division truncates before one is added, so 36 hours left gives 1 + 1 = 2 days.
        return ((getExpireDate().time - now) / DAY + 1).toInt()
    }

    // 1 = current, 2 = expiring soon, 3 = expired, 4 = expired beyond the retain time
    fun getStatus():Int{
        // Either the expired flag or a past expiry time counts as expired, and more than 31 days
        // after expiry the status becomes 4.
        if(expired || isExpired(now,getExpireDate().time)){
            // expired
            if(now > getExpireDate().time + RETAIN_TIME){
                return  4
            }
            return 3
        }
        // Expiry less than 14 days away gives 2.
        if(now + EXPIRING_TIME > getExpireDate().time) return 2
        return 1

    }

    companion object {
        private const val DAY = 1000L * 60 * 60 * 24
        private const val EXPIRING_TIME = 1000L * 60 * 60 * 24 * 14
        private const val RETAIN_TIME = 1000L * 60 * 60 * 24 * 31
        private const val NEW_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private const val OLD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }

}
