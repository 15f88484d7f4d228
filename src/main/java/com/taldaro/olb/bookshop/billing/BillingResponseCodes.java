/*
 * Groups billing result codes as int constants behind a single instance with a private
 * constructor. Success is 0, failures are positive, and connection-related codes are negative.
 */
package com.taldaro.olb.bookshop.billing;

import org.jetbrains.annotations.NotNull;

public final class BillingResponseCodes {
    @NotNull
    public static final BillingResponseCodes INSTANCE = new BillingResponseCodes();

    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;
    public static final int RESULT_ERROR = 6;

    public static final int RESULT_USER_CANCELED = 1;

    /**
     * These negative codes do not overlap any of the non-negative codes above.
     */
    public static final int RESULT_SERVICE_DISCONNECTED = -1;
    public static final int RESULT_NOT_CONNECTED = -101;
    public static final int RESULT_CONNECTION_LOST = -102;

    private BillingResponseCodes() {}
}
