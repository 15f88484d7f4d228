/*
 * Holds a single private millisecond delay constant.
 */
package com.taldaro.olb;

public final class TimingConstants {

    private static final long DELAY_MILLIS = 960;
}
