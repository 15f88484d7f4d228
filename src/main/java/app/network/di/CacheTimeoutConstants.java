/*
 * Holds a 90-second cache timeout as a private long constant.
 */
package app.network.di;

public final class CacheTimeoutConstants {

    private static final long CACHE_TIMEOUT_SECONDS = 90L;

}
