/*
 * Extends DrawingView2 and mirrors the undo and redo state that the base reports through
 * onStateChanged and onDrawingCleared. It also keeps the pen mode, so every canvas attached later
 * through initCanvasWrapper starts in the current mode. clear saves the shown pages, resets and
 * closes, in that order, so strokes are saved while the canvases are still held.
 */
package com.taldaro.viewer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.taldaro.viewer.pen.PenModes

/**
 * The pen or highlighter popup of the focus and exercise screens: its canvases take strokes in the
 * mode set (PenModes), opened next to the button that aligns it.
 */
class DrawingPopup(context: Context, attrs: AttributeSet?) : DrawingView2(context, attrs) {

    var undoable = false
        private set
    var redoable = false
        private set
    /**
     * Changed only by setMode, so it always matches the mode last given to the canvases.
     */
    var mode = PenModes.MODE_NONE
        private set

    /** Opens the popup against its button, for the orientation (Configuration.ORIENTATION_*). */
    fun onAlignerUpdated(aligner: View, orientation: Int) {
        setAligner(aligner)
        open(orientation)
    }

    fun setMode(mode: Int) {
        this.mode = mode
        setCanvasModeFor("pen", mode)
    }

    /** Takes the canvases out of drawing and lets them go. */
    fun reset() {
        // Goes through setMode so the stored mode also returns to MODE_NONE, and canvases attached
        // later do not draw.
        setMode(PenModes.MODE_NONE)
        clearCanvases()
    }

    /** Saves the shown pages' strokes, then resets. */
    fun clear() {
        savePages()
        reset()
        close()
    }

    override fun initCanvasWrapper(v: ViewGroup) {
        attachCanvas(v, this)
        // Applies the stored mode to the newly attached canvas. Without this, a page attached
        // after setMode would not take strokes in that mode.
        setCanvasModeFor("pen", mode)
    }

    override fun onToolClick(view: View, which: Int) {
        when (which) {
            // Uses the tool constants from DrawingView's companion, so one set of values drives
            // all three drawing views.
            DrawingView.TOOL_UNDO -> undo()
            DrawingView.TOOL_REDO -> redo()
            DrawingView.TOOL_CLEAR -> promptIfUndoable()
            DrawingView.TOOL_DONE -> SaveTask().startSave()
        }
    }

    override fun onDrawingCleared() {
        // Nothing remains to undo or redo after a clear, so both flags drop together.
        undoable = false
        redoable = false
    }

    override fun onStateChanged(undoable: Boolean, redoable: Boolean) {
        this.undoable = undoable
        this.redoable = redoable
    }
}
