package com.taldaro.viewer.view.audio

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import oxford.learners.bookshelf.R

/**
 * Owns the A-B loop SeekBar, its markers, and the loop toggle button.
 * Plain helper class that only works on the given views.
 */
class SeekBarController(parent: ViewGroup) {

    private val seekBar: SeekBar = parent.findViewById(R.id.seek_bar)
    private val startMarker: ImageView = parent.findViewById(R.id.repeat_start_marker)
    private val endMarker: ImageView = parent.findViewById(R.id.repeat_end_marker)
    private val toggleButton: ImageButton = parent.findViewById(R.id.repeat_button)
    private val controller = AbRepeat()

    /**
     * Maps a position to a left margin: with track 400, position 30000 of 60000, thumbOffset 20,
     * the margin is 20 + 5 + 200 - 6 = 219. A duration of 0 yields NaN or infinity before toInt.
     */
    private fun getMarkerMargin(trackWidth: Int, position: Long, duration: Long): Int {
        return seekBar.thumbOffset + MARKER_PADDING + (trackWidth * (position.toFloat() / duration)).toInt() - HALF_WIDTH
    }

    fun getController(): AbRepeat = controller

    fun reset() {
        controller.reset()
        startMarker.visibility = View.GONE
        endMarker.visibility = View.GONE
        toggleButton.isActivated = false
    }

    private fun getTrackWidth(): Int {
        // The usable track excludes the thumb offset on both sides plus 10 px; with width 440 and
        // thumbOffset 20 that is 400.
        return seekBar.width - (seekBar.thumbOffset * 2 + 10)
    }

    /**
     * Advances the A-B repeat state: sets the start point, then the end point,
     * then clears both.
     */
    fun update(progress: Long, duration: Long) {
        val viewWidth = getTrackWidth()
        val margin = getMarkerMargin(viewWidth, progress, duration)

        // MODE_OFF: set start, MODE_SET_START: set end, MODE_ACTIVE: clear
        when (controller.mode) {
            AbRepeat.MODE_OFF -> {
                val params = startMarker.layoutParams as FrameLayout.LayoutParams
                params.leftMargin = margin
                startMarker.layoutParams = params
                // Sets left immediately as well, so the marker moves before the next layout pass.
                startMarker.left = getMarkerMargin(viewWidth, progress, duration)
                startMarker.visibility = View.VISIBLE

                controller.start = progress
                controller.nextMode()
            }

            AbRepeat.MODE_SET_START -> {
                val params = endMarker.layoutParams as FrameLayout.LayoutParams
                params.leftMargin = margin
                endMarker.layoutParams = params
                endMarker.visibility = View.VISIBLE

                controller.end = progress
                controller.nextMode()

                // Keeps start no later than end when the second point was tapped before the first.
                if (controller.end < controller.start) {
                    controller.swapStartEnd()
                }

                toggleButton.isActivated = true
            }

            AbRepeat.MODE_ACTIVE -> {
                controller.resetAll()
                startMarker.visibility = View.GONE
                endMarker.visibility = View.GONE
                toggleButton.isActivated = false
            }
        }
    }

    /**
     * Repositions the markers for the given duration.
     */
    fun updateMarkers(duration: Long) {
        val viewWidth = getTrackWidth()

        // From MODE_SET_START on, a start point exists and its marker is repositioned.
        if (controller.mode >= AbRepeat.MODE_SET_START) {
            val startParams = startMarker.layoutParams as FrameLayout.LayoutParams
            startParams.leftMargin = getMarkerMargin(viewWidth, controller.start, duration)
            startMarker.layoutParams = startParams
        }

        // Only in MODE_ACTIVE is an end point set, so the end marker moves only then.
        if (controller.mode == AbRepeat.MODE_ACTIVE) {
            val endParams = endMarker.layoutParams as FrameLayout.LayoutParams
            endParams.leftMargin = getMarkerMargin(viewWidth, controller.end, duration)
            endMarker.layoutParams = endParams
        }
    }

    companion object {
        private const val MARKER_PADDING = 5
        /**
         * Subtracted so the marker is centered on the position.
         */
        private const val HALF_WIDTH = 6
    }
}
