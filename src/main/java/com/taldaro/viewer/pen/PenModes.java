/*
 * Holds the integer drawing modes none, pen and eraser as constants, plus one kept instance.
 */
package com.taldaro.viewer.pen;

import androidx.annotation.Keep;

/**
 * Drawing mode constants.
 */
public final class PenModes {

    public static final int MODE_NONE = 0;
    public static final int MODE_PEN = 1;
    public static final int MODE_ERASER = 2;

    @Keep
    public static final PenModes INSTANCE = new PenModes();

    private PenModes() { }

}
