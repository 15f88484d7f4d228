/*
 * Exposes two public int timeout constants, and the long one is twice the short one.
 */
package com.taldaro.olb.diary.adapter;

public final class DiarySyncTimeouts {
    public static final int TIMEOUT_SHORT_MS = 30000;
    public static final int TIMEOUT_LONG_MS = 60000;
}
