/*
 * Pen toolbar on DrawingView2. Page holders hand it containers through attachContainer or
 * initCanvasWrapper. onFinishInflate maps the four toolbar buttons to the TOOL_ constants that
 * onToolClick handles. It mirrors the base's undo and redo reports in two read-only properties.
 * Unlike DrawingPopup it stores no mode, so attachContainer sets no mode on a newly attached
 * canvas.
 */
package com.taldaro.viewer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import oxford.learners.bookshelf.R

/**
 * The pen toolbar of the reading screen. While drawing, the page holders hand it their drawing
 * containers: the canvas in each container takes strokes, and on detach the strokes of the shown
 * pages are saved.
 */
class DrawingView(context: Context, attrs: AttributeSet?) : DrawingView2(context, attrs) {

    /** Whether the canvases hold a stroke to undo or redo; the toolbar's buttons follow them. */
    var undoable = false
        private set
    var redoable = false
        private set

    /** Takes the page's drawing container; its canvas starts taking strokes. */
    fun attachContainer(container: ViewGroup) {
        attachCanvas(container, this)
    }

    /** Opens the toolbar against its button (focus and exercise screens), as DrawingPopup does. */
    fun onAlignerUpdated(aligner: View, orientation: Int) {
        setAligner(aligner)
        open(orientation)
    }

    /** Puts the canvases in a pen mode (PenModes). */
    fun setMode(mode: Int) {
        // The mode is passed to the current canvases only and not remembered.
        setCanvasModeFor("pen", mode)
    }

    /** Takes the canvases out of drawing and lets them go. */
    fun reset() {
        setMode(com.taldaro.viewer.pen.PenModes.MODE_NONE)
        clearCanvases()
    }

    /** Saves the shown pages' strokes and lets the canvases go. */
    fun detachContainers() {
        // Saves before letting the canvases go, so the strokes are written while the canvases are
        // still attached.
        savePages()
        clearCanvases()
    }

    /** The toolbar's buttons: undo, redo, clear all, done. */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // findViewById with ?. skips any button missing from the inflated layout, so a partial
        // layout wires only the buttons it has.
        listOf(
            R.id.toolbar_first_button to TOOL_UNDO,
            R.id.toolbar_second_button to TOOL_REDO,
            R.id.toolbar_third_button to TOOL_CLEAR,
            R.id.toolbar_fourth_button to TOOL_DONE,
        ).forEach { (id, tool) -> findViewById<View>(id)?.setOnClickListener { onToolClick(it, tool) } }
    }

    override fun initCanvasWrapper(v: ViewGroup) {
        // Same path as attachContainer, so containers from either route behave alike.
        attachContainer(v)
    }

    override fun onToolClick(view: View, which: Int) {
        when (which) {
            TOOL_UNDO -> undo()
            TOOL_REDO -> redo()
            TOOL_CLEAR -> promptIfUndoable()
            TOOL_DONE -> SaveTask().startSave()
        }
    }

    override fun onDrawingCleared() {
        undoable = false
        redoable = false
    }

    override fun onStateChanged(undoable: Boolean, redoable: Boolean) {
        this.undoable = undoable
        this.redoable = redoable
    }

    companion object {
        /**
         * Values matter only for matching in the when blocks of the three drawing views, which all
         * read these constants.
         */
        const val TOOL_UNDO = 0
        const val TOOL_REDO = 1
        const val TOOL_CLEAR = 2
        const val TOOL_DONE = 3
    }
}
