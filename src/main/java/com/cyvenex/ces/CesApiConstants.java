package com.cyvenex.ces;

import androidx.annotation.Keep;

/**
 * Holds constants for the CES API module.
 */
public final class CesApiConstants {

    @Keep
    public static final String MODULE_NAME = "CesApiModule";

    /**
     * The value is in seconds, so 90 means one and a half minutes.
     */
    private static final long TIMEOUT_SECONDS = 90;
}
