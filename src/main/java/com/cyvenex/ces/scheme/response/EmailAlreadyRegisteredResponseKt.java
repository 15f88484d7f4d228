package com.cyvenex.ces.scheme.response;

import androidx.annotation.Keep;

public final class EmailAlreadyRegisteredResponseKt {
    @Keep
    private static final String REGISTRATION_COMPLETE = "REGISTRATION_COMPLETE";
    @Keep
    private static final String REGISTRATION_PENDING = "REGISTRATION_PENDING";

    /**
     * The numeric codes pair by name with the strings above: COMPLETE is 1 and PENDING is 2.
     */
    public static final int REGISTRATION_STATUS_COMPLETE = 1;
    public static final int REGISTRATION_STATUS_PENDING = 2;
}
