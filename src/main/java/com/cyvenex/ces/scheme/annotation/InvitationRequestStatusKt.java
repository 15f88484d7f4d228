package com.cyvenex.ces.scheme.annotation;

import androidx.annotation.Keep;

public final class InvitationRequestStatusKt {
    @Keep
    public static final String ACCEPTED = "ACCEPTED";
    /**
     * The constant is named DECLINE, but the value sent is REJECTED.
     */
    @Keep
    public static final String DECLINE = "REJECTED";
    @Keep
    public static final String DISMISS = "DISMISS";
}
