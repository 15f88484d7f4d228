package datetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Simple utility helpers for working with dates. */
object DateUtils {

    /**
     * Converts a date string from [originalFormat] to [newFormat].
     * Returns an empty string if parsing fails.
     */
    @JvmStatic
    fun convertDateFormat(dateString: String, originalFormat: String, newFormat: String): String {
        // A pattern that does not match the input throws ParseException and yields an empty
        // string; an invalid pattern throws IllegalArgumentException, which is not caught here.
        return try {
            val inputFormat = SimpleDateFormat(originalFormat, Locale.ENGLISH)
            val date = inputFormat.parse(dateString)
            SimpleDateFormat(newFormat, Locale.ENGLISH).format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Parses [dateString] using [format] and returns a [Date].
     * Falls back to the current date when the input is null or parsing fails.
     */
    @JvmStatic
    fun parseDate(format: String, dateString: String?): Date {
        // Captured before parsing, so every fallback returns the same instant.
        val current = Date()
        if (dateString == null) return current

        return try {
            val sdf = SimpleDateFormat(format, Locale.US)
            // The input is read as UTC, so a string without a zone is not shifted by the device
            // time zone.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.parse(dateString) ?: current
        } catch (_: ParseException) {
            current
        } catch (_: NullPointerException) {
            current
        }
    }

    /**
     * Always UTC, so the literal 'Z' suffix in the pattern is accurate.
     */
    @JvmStatic
    fun currentIsoTimestamp(): String =
        formatCurrentTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    @JvmStatic
    fun formatCurrentTime(pattern: String?): String {
        // A null pattern is passed through to SimpleDateFormat, which rejects it with an
        // exception.
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date())
    }

    @JvmStatic
    fun formatMillis(millis: Long, pattern: String): String {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String? {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }
}
