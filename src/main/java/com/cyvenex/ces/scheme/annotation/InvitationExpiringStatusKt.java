/*
 * Int status codes one to four, ordered pending, expiring, just expired, expired.
 */
package com.cyvenex.ces.scheme.annotation;

public final class InvitationExpiringStatusKt {
    public static final int EXPIRED = 4;
    public static final int EXPIRING = 2;
    public static final int JUST_EXPIRED = 3;
    public static final int PENDING = 1;
}
