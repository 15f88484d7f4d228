package util

import kotlin.math.hypot

/**
 * Plane geometry of the quiz dots.
 */
object GeometryUtil {

    /** Distance between (x1, y1) and (x2, y2), in whole pixels. */
    @JvmStatic
    fun distance(x1: Float, x2: Float, y1: Float, y2: Float): Int = hypot(x2 - x1, y2 - y1).toInt()
}
