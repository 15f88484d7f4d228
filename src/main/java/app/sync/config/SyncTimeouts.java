/*
 * Holds two private int millisecond constants, 30000 (30 s) and 120000 (2 min).
 */
package app.sync.config;

public final class SyncTimeouts {
    /** 30 seconds (30000 milliseconds) */
    private static final int RETRY_DELAY_MS = 30 * 1000;

    /** 2 minutes (120000 milliseconds) */
    private static final int SYNC_TIMEOUT_MS = 2 * 60 * 1000;
}
