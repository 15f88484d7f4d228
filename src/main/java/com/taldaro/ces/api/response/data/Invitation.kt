/*
 * Holds one invitation and turns its date strings into dates, a status code and a day count. Both
 * strings are cut at their last dot and parsed with one pattern, which is chosen from the invite
 * date alone. Every result is measured against one time taken when the object is built.
 */
package com.taldaro.ces.api.response.data

import com.fenvezo.date.Clock
import com.fenvezo.date.DateUtils
import java.util.Date

data class Invitation(
    val dismissed: Boolean,
    val expired: Boolean,
    val group: Group,
    val roleName: String,
    val date: String,
    val expiryDate: String,
) {
    /**
     * Drops everything from the last dot onward; a string with no dot passes -1 to substring,
     * which throws.
     */
    private fun sliceDate(): String = date.substring(0, date.lastIndexOf("."))

    private fun sliceExpiryDate(): String = expiryDate.substring(0, expiryDate.lastIndexOf("."))

    private fun getDateFormat(): String =
        if (sliceDate().contains("T")) OLD_DATE_FORMAT else NEW_DATE_FORMAT

    private val expireDate: Date
        get() = DateUtils.parse(getDateFormat(), sliceExpiryDate())

    val inviteDate: Date
        get() = DateUtils.parse(getDateFormat(), sliceDate())

    /**
     * Read once at construction, so status and remainingDays compare against the same moment.
     */
    private val now: Long = Clock.now()

    // 1: active, 2: expiring soon, 3: expired, 4: expired beyond the retain period
    val status: Int
        get() {
            return when {
                expired || isExpired(now, expireDate.time) -> {
                    if (now > expireDate.time + RETAIN_TIME) 4
                    else 3
                }
                now + EXPIRING_TIME > expireDate.time -> 2
                else -> 1
            }
        }

    /**
     * Whole days left, plus one: an expiry 36 hours ahead gives 1 + 1 = 2.
     */
    val remainingDays: Int
        get() = ((expireDate.time - now) / DAY + 1).toInt()

    private fun isExpired(date1: Long, date2: Long): Boolean = date1 > date2

    companion object {
        private const val DAY = 86400000L
        private const val EXPIRING_TIME = 14 * DAY
        private const val RETAIN_TIME = 31 * DAY
        private const val NEW_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private const val OLD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
