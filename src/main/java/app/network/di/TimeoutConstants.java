/*
 * Holds a 90-second timeout as a private long constant.
 */
package app.network.di;

public final class TimeoutConstants {

    private static final long TIMEOUT_SECONDS = 90L;

}
