package runtime.log;

import android.util.Log;

/**
 * A wrapper around android.util.Log, which adds a prefix to log tags and only logs
 * when the prefixed tag is loggable at the requested level.
 * <p>
 * Logs emitted with the debug functions will only be visible if logging at debug level
 * is explicitly enabled for the prefixed tag.
 * For more info about managing log levels see {@code android.util.Log}.
 */
public final class RuntimeLog {

    // Maximum length of a log tag
    private static final int MAX_TAG_LENGTH = 23;
    /**
     * Prepended to every tag, so "Reader" becomes "TRuntime.Reader"; log levels must be enabled
     * for the prefixed name, not the bare one.
     */
    private static final String TAG_PREFIX = "TRuntime.";

    private RuntimeLog() {
    }

    /**
     * Logs the text as given, without formatting, so a literal percent sign in it is safe here.
     */
    public static void debug(String loggerName, String format) {
        loggerName = getAdjustedTag(loggerName);
        if (Log.isLoggable(loggerName, Log.DEBUG)) {
            Log.d(loggerName, format);
        }
    }

    /**
     * Formatting happens only after the level check, so disabled debug logging skips the
     * String.format cost.
     */
    public static void debugFormat(String loggerName, String format, Object argument) {
        loggerName = getAdjustedTag(loggerName);
        if (Log.isLoggable(loggerName, Log.DEBUG)) {
            Log.d(loggerName, String.format(format, argument));
        }
    }

    public static void debugFormatPair(String loggerName, String format, Object arg1, Object arg2) {
        loggerName = getAdjustedTag(loggerName);
        if (Log.isLoggable(loggerName, Log.DEBUG)) {
            Log.d(loggerName, String.format(format, arg1, arg2));
        }
    }

    /**
     * The varargs array goes straight to String.format; too few arguments for the format makes it
     * throw.
     */
    public static void debugFormatVarargs(String loggerName, String format, Object... argument) {
        loggerName = getAdjustedTag(loggerName);
        if (Log.isLoggable(loggerName, Log.DEBUG)) {
            Log.d(loggerName, String.format(format, argument));
        }
    }

    public static void info(String loggerName, String format, Object argument) {
        loggerName = getAdjustedTag(loggerName);
        if (Log.isLoggable(loggerName, Log.INFO)) {
            Log.i(loggerName, String.format(format, argument));
        }
    }

    public static void warn(String loggerName, String format, Object argument) {
        loggerName = getAdjustedTag(loggerName);
        if (Log.isLoggable(loggerName, Log.WARN)) {
            Log.w(loggerName, String.format(format, argument));
        }
    }

    /**
     * The throwable's stack trace is logged along with the message.
     */
    public static void error(String loggerName, String message, Throwable e) {
        loggerName = getAdjustedTag(loggerName);
        if (Log.isLoggable(loggerName, Log.ERROR)) {
            Log.e(loggerName, message, e);
        }
    }

    // Joins prefix and tag and cuts the result to the maximum tag length
    private static String joinAndTruncateTag(String prefix, String tag) {
        // With the 9-character prefix, any tag over 14 characters is cut, so two long names can
        // collapse into one tag.
        String joined = prefix + tag;
        return joined.length() > MAX_TAG_LENGTH ? joined.substring(0, MAX_TAG_LENGTH) : joined;
    }

    /**
     * The prefixed tag is cut to at most MAX_TAG_LENGTH characters.
     */
    private static String getAdjustedTag(String loggerName) {
        return joinAndTruncateTag(TAG_PREFIX, loggerName);
    }
}
