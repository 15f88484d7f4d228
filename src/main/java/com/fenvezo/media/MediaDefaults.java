/*
 * Groups private constant defaults: 1.0 for speed, scale and alpha, -1 as an invalid id, and zero
 * flags and offset.
 */
package com.fenvezo.media;

public final class MediaDefaults {
    private static final float DEFAULT_SPEED = 1.0f;
    private static final float DEFAULT_SCALE = 1.0f;
    private static final float DEFAULT_ALPHA = 1.0f;
    private static final int INVALID_ID = -1;
    private static final int DEFAULT_FLAGS = 0;
    private static final int MIN_INT_VALUE = Integer.MIN_VALUE;
    private static final int DEFAULT_OFFSET = 0;
}
