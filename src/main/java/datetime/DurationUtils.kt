package datetime

import java.util.Locale

/** Helpers for working with durations and time values expressed in seconds or milliseconds. */
object DurationUtils {

    /** Rounds [seconds] to the nearest minute. */
    @JvmStatic
    fun roundSecondsToMinutes(seconds: Int): Int = (seconds + 30) / 60

    /**
     * Formats [duration] milliseconds into a string, using `H:MM:SS` format when the
     * duration is an hour or longer or `MM:SS` format otherwise.
     */
    @JvmStatic
    fun formatDuration(duration: Long): String {
        // Zero or negative input formats as "00:00".
        val totalSeconds = if (duration > 0) duration / 1000 else 0L
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        // 3,725,000 ms gives 3725 s, shown as "1:02:05"; 65,000 ms shows as "01:05".
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Converts a time string formatted as `mm:ss.SSS` into milliseconds.
     *
     * @param time string in `mm:ss.SSS` format
     * @return total milliseconds represented by the string, or 0 if its length is not 9
     */
    @JvmStatic
    fun parseTimeToMillis(time: String): Int =
        if (time.length == 9) {
            // Only the length is checked; separators at index 2 and 5 are skipped without
            // validation. "01:02.345" gives 62,345. Non-digit fields throw NumberFormatException.
            val minutes = time.substring(0, 2).toInt()
            val seconds = time.substring(3, 5).toInt()
            val millis = time.substring(6, 9).toInt()
            minutes * 60 * 1000 + seconds * 1000 + millis
        } else 0
}
