/*
 * Shrinks overlapping start dots in place. For each room, resolveCollisions checks every other
 * room. On each overlap it cuts the smaller of two half-distances from the top or left edge, and
 * lowers the padding by the same amount. Rooms change one after another, so later checks see
 * earlier shrinks.
 */
package app.ui.extras

object CollisionResolver {
    // In case of collisions, try to shrink immediate rooms to prevent overlaps.
    @JvmStatic
    fun resolveCollisions(pad: Int, rooms: List<StartDot>) {
        for (each in rooms) {
            each.resolveAll(pad, rooms)
        }
    }
}

private fun StartDot.verticalOverlap(other: StartDot): Int {
    val bottom = other.y + other.layoutParams.height
    // Half the distance from this top to the other's bottom, truncated; e.g. other y=0, height
    // 100, this y=60 gives (100-60)/2 = 20.
    return ((bottom - y) / 2).toInt()
}

private fun StartDot.horizontalOverlap(other: StartDot): Int {
    val right = other.x + other.layoutParams.width
    return ((right - x) / 2).toInt()
}

/**
 * Only checks whether this dot's top-left corner lies inside the other's bounds, edges included.
 */
private fun StartDot.overlaps(other: StartDot): Boolean {
    return when {
        index == other.index -> false
        x < other.x -> false
        x > other.x + other.layoutParams.width -> false
        y < other.y -> false
        y > other.y + other.layoutParams.height -> false
        else -> true
    }
}

private fun StartDot.resolveAll(pad: Int, rooms: List<StartDot>) {
    for (other in rooms) {
        if (!overlaps(other)) {
            continue
        }
        val m = verticalOverlap(other)
        val n = horizontalOverlap(other)
        // Shrinks along the axis with the smaller cut; ties go horizontal.
        if (m < n) {
            shrinkVertically(pad, m)
        } else {
            shrinkHorizontally(pad, n)
        }
    }
}

private fun StartDot.shrinkVertically(pad: Int, offset: Int) {
    layoutParams.height -= offset
    y += offset
    // The top moves down by offset and the top padding drops by offset, so the image keeps its
    // place on screen.
    setPadding(pad, pad - offset, pad, pad)
}

private fun StartDot.shrinkHorizontally(pad: Int, offset: Int) {
    layoutParams.width -= offset
    x += offset
    setPadding(pad - offset, pad, pad, pad)
}
