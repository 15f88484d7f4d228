package com.fenvezo.media;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import kotlin.jvm.JvmStatic;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

/**
 * Utility for interpolating between two colors in ARGB space.
 * <p>
 * The interpolation is performed independently for each of the four channels by linearly mapping
 * the {@code [0, 1]} range of {@code fraction} onto the {@code [startChannel, endChannel]} range
 * and rounding to the nearest integer. Fractions outside {@code [0, 1]} therefore extrapolate past
 * the endpoints, and negative values may be produced; channels are not clamped.
 */
public final class ColorBlender {

    private ColorBlender() {
    }

    static {
        // Runs once at class load; the private constructor keeps INSTANCE the only instance.
        ColorBlender colorBlender = new ColorBlender();
        INSTANCE = colorBlender;
    }

    @NotNull
    public static final ColorBlender INSTANCE;

    /**
     * Linearly interpolates a single 0..255 ARGB channel.
     *
     * @param endChannel   the channel value at {@code fraction == 1}
     * @param startChannel the channel value at {@code fraction == 0}
     * @param fraction     progress toward {@code endChannel}; unclamped
     * @return the rounded interpolated channel value (may be negative or above 255 for
     * out-of-range fractions)
     */
    @JvmStatic
    @ColorInt
    private static int lerpChannel(@ColorInt final int startChannel, @ColorInt final int endChannel, final float fraction) {
        // Worked example: start 100, end 200, fraction 0.25 gives delta 100 and 100 + 25 = 125.
        // Fraction 1.5 gives 250, and fraction -1 gives 0. From start 0 to end 255, fraction 2
        // gives 510, which is outside the channel range.
        int delta = endChannel - startChannel;
        return startChannel + MathKt.roundToInt(fraction * delta);
    }

    /**
     * Blends two colors channel-by-channel at the given fraction.
     *
     * @param endColor   the color reached at {@code fraction == 1}
     * @param startColor the color reached at {@code fraction == 0}
     * @param fraction   progress toward {@code endColor}; unclamped, so values outside {@code [0, 1]}
     *                   extrapolate past the ends and each channel may be negative or exceed 255
     * @return an ARGB color built from the {@link android.graphics.Color#argb} of the
     * interpolated channels
     * @see #lerpChannel(int, int, float)
     */
    @JvmStatic
    @ColorInt
    public static int blendColors(@ColorInt final int startColor, @ColorInt final int endColor, final float fraction) {
        // Alpha is interpolated like the color channels, so blending an opaque color toward a
        // transparent one also fades it.
        int startAlpha = Color.alpha(startColor);
        int endAlpha = Color.alpha(endColor);
        int newAlpha = lerpChannel(startAlpha, endAlpha, fraction);
        int startRed = Color.red(startColor);
        int endRed = Color.red(endColor);
        int newRed = lerpChannel(startRed, endRed, fraction);
        int startGreen = Color.green(startColor);
        int endGreen = Color.green(endColor);
        int newGreen = lerpChannel(startGreen, endGreen, fraction);
        int startBlue = Color.blue(startColor);
        int endBlue = Color.blue(endColor);
        int newBlue = lerpChannel(startBlue, endBlue, fraction);
        // Channels outside 0..255 are passed on unchanged; nothing here clamps them.
        return Color.argb(newAlpha, newRed, newGreen, newBlue);
    }
}
