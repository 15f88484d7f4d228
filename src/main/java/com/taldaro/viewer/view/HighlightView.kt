/*
 * Highlighter on DrawingView2. Each canvas handed in through initCanvasWrapper is set to the last
 * highlight from getLastHighlight. Tool clicks use DrawingView's constants, and the undo and redo
 * flags mirror the base's reports as in the pen views.
 */
package com.taldaro.viewer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * The highlighter toolbar: the same canvases as the pen, drawn with the highlighter colour kept in
 * the drawer preferences.
 */
class HighlightView(context: Context, attrs: AttributeSet?) : DrawingView2(context, attrs) {

    var undoable = false
        private set
    var redoable = false
        private set

    override fun initCanvasWrapper(v: ViewGroup) {
        attachCanvas(v, this)
        // Applied on every attach, so each newly shown page uses the highlight last chosen.
        setHighlight(getLastHighlight())
    }

    override fun onToolClick(view: View, which: Int) {
        when (which) {
            DrawingView.TOOL_UNDO -> undo()
            DrawingView.TOOL_REDO -> redo()
            DrawingView.TOOL_CLEAR -> promptIfUndoable()
            DrawingView.TOOL_DONE -> SaveTask().startSave()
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
}
