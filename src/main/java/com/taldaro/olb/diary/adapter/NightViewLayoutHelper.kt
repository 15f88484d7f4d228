package com.taldaro.olb.diary.adapter

import android.graphics.Point
import oxford.learners.bookshelf.R

/**
 * Picks drawable resources for the night sky stickers by index
 * and checks sticker positions for overlap.
 */
object NightViewLayoutHelper {

    /**
     * Shared across all callers because this is an object. A streak left over from one sky page
     * carries into the next placement run.
     */
    private var overlappingRetryCount = 0

    /**
     * Cycles through three drawables by index, so 0, 3 and 6 share a resource. Negative indexes
     * fall through to the third drawable.
     */
    fun getPrimaryLayoutRes(index: Int): Int = when (index % 3) {
        0 -> R.drawable.night_sticker_first_blink
        1 -> R.drawable.night_sticker_second_blink
        else -> R.drawable.night_sticker_third_blink
    }

    fun getSecondaryLayoutRes(index: Int): Int = when (index % 3) {
        0 -> R.drawable.night_sticker_first
        1 -> R.drawable.night_sticker_second
        else -> R.drawable.night_sticker_third
    }

    /**
     * Checks whether the new position overlaps with any existing positions.
     * On the third overlap in a row the candidate is accepted anyway.
     */
    fun overlapsExisting(occupied: List<Point>, candidate: Point): Boolean {
        // Square boxes of side MIN_DISTANCE overlap when they intersect on both axes. A candidate
        // exactly MIN_DISTANCE away does not count.
        val isOverlapping = occupied.any { existing ->
            candidate.x + MIN_DISTANCE > existing.x &&
                    candidate.y + MIN_DISTANCE > existing.y &&
                    candidate.x < existing.x + MIN_DISTANCE &&
                    candidate.y < existing.y + MIN_DISTANCE
        }

        if (isOverlapping) {
            overlappingRetryCount++
        } else {
            overlappingRetryCount = 0
        }

        // Accepting on the third straight overlap stops placement from retrying forever in a
        // crowded sky. The counter keeps growing past 3, though, so later overlaps are rejected
        // again until a free point resets it.
        return if (overlappingRetryCount == 3) {
            false
        } else {
            isOverlapping
        }
    }

    private const val PATTERN_SIZE = 3
    private const val MIN_DISTANCE = 40

}
