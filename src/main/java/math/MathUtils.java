/*
 * Static int and float clamping plus an inclusive int range check, with no instances.
 */
package math;

/**
 * Range helpers: the bounds come first and last, the value in the middle.
 */
public final class MathUtils {

	private MathUtils() {
	}

	/** value held between min and max (min wins when max is below it). */
	public static int clamp(int min, int value, int max) {
		// Example: clamp(0, 15, 10) gives 10, and clamp(5, 3, 2) gives 5.
		return Math.max(min, Math.min(value, max));
	}

	public static float clampFloat(float min, float value, float max) {
		// A NaN value stays NaN, because Math.min and Math.max both return NaN for it.
		return Math.max(min, Math.min(value, max));
	}

	/** True when min <= value <= max. */
	public static boolean inRange(int min, int value, int max) {
		return value >= min && value <= max;
	}
}
