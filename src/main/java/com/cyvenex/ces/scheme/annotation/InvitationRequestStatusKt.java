/*
 * Three status strings; DECLINE's value is REJECTED, so that constant's name and string differ.
 */
package com.cyvenex.ces.scheme.annotation;

import org.jetbrains.annotations.NotNull;

public final class InvitationRequestStatusKt {
    @NotNull
    public static final String ACCEPTED = "ACCEPTED";
    @NotNull
    public static final String DECLINE = "REJECTED";
    @NotNull
    public static final String DISMISS = "DISMISS";
}
