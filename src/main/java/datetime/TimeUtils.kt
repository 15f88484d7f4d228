package datetime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor

/**
 * General purpose time helpers.
 */
object TimeUtils {
    /**
     * Int is enough: one day is 86,400,000 ms, well below Int.MAX_VALUE.
     */
    const val ONE_HOUR_MILLIS: Int = 60 * 60 * 1000
    const val ONE_DAY_MILLIS: Int = 24 * ONE_HOUR_MILLIS

    const val DATE_PATTERN = "yyyy-MM-dd"
    const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val DATETIME_MILLIS_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS"
    const val DATETIME_CENTIS_PATTERN = "yyyy-MM-dd HH:mm:ss.SS"

    /** Returns the current UTC time in milliseconds. */
    @JvmStatic
    fun currentUtcMillis(): Long =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis

    /**
     * Determines an appropriate date pattern based on [dateTime] length.
     */
    private fun getPattern(dateTime: String?): String {
        // Length picks the pattern: 23 fits "2024-01-02 03:04:05.678", 22 fits the two-digit
        // fraction form. Null or any other length falls back to the date-only pattern.
        return when (dateTime?.length) {
            28 -> ISO_PATTERN
            23 -> DATETIME_MILLIS_PATTERN
            22 -> DATETIME_CENTIS_PATTERN
            else -> DATE_PATTERN
        }
    }

    /** Checks if [input] represents a date in the past using the default pattern. */
    @JvmStatic
    fun isExpired(input: String?): Boolean =
        isExpired(input, getPattern(input))

    /** Checks if [input] (parsed with [pattern]) has expired. */
    @JvmStatic
    fun isExpired(input: String?, pattern: String): Boolean {
        // Unparseable or null input becomes "now", and "now" taken slightly later is greater, so
        // bad input usually counts as expired.
        val parsed = DateUtils.parseDate(pattern, input)
        val now = Date()
        return now.time > parsed.time
    }

    /** Checks if [input] represents a date in the future using the default pattern. */
    @JvmStatic
    fun isExpired1(input: String?): Boolean {
        val pattern = getPattern(input)
        val inputDate = DateUtils.parseDate(pattern, input)
        val now = Date()
        // True for a future date, the opposite of isExpired. Unparseable input yields roughly
        // "now" and so false.
        return inputDate.time > now.time
    }

    /** Determines if [inputBegin] occurs after [inputEnd], using the pattern derived from [inputBegin]. */
    @JvmStatic
    fun isEarlier(inputBegin: String?, inputEnd: String?): Boolean =
        isEarlier(inputBegin, inputEnd, getPattern(inputBegin))

    /** Parses both dates using [pattern] and checks whether [inputBegin] is after [inputEnd]. */
    @JvmStatic
    fun isEarlier(inputBegin: String?, inputEnd: String?, pattern: String): Boolean {
        // Both inputs use the same pattern; a begin that fails to parse becomes the current time.
        val dateBegin = DateUtils.parseDate(pattern, inputBegin)
        val dateEnd = DateUtils.parseDate(pattern, inputEnd)
        return dateBegin.time > dateEnd.time
    }

    /** Returns true if [time] is in the past according to the current system time. */
    @JvmStatic
    fun isPast(time: Long): Boolean = time < System.currentTimeMillis()

    /** Returns true if [time] lies within the next 24 hours from now. */
    @JvmStatic
    fun isToday(time: Long): Boolean =
        floor((time - System.currentTimeMillis()).toDouble() / ONE_DAY_MILLIS).toLong() == 0L

    /** Returns true if [time] lies between 24 and 48 hours from now. */
    @JvmStatic
    fun isTomorrow(time: Long): Boolean =
        floor((time - System.currentTimeMillis()).toDouble() / ONE_DAY_MILLIS).toLong() == 1L

    /** Formats [millis] using [pattern] in the default locale. */
    fun formatMillis(millis: Long, pattern: String): String {
        // Uses the device time zone and locale, unlike the UTC formatters in DateUtils.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(millis)
    }

    /** Formats [date] using [pattern] in the default locale. */
    fun formatDate(date: Date, pattern: String): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(date)
    }
}
