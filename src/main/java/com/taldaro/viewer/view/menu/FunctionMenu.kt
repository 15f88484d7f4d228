/*
 * Wires the bottom menu's buttons to the page on show. The note buttons walk the root view tree
 * for the NoteLayer of PageLayout's current page and add a note at its centre. The pen, quiz-group
 * and reveal buttons flip their own selected state and post the matching EventBus event. The
 * selected flag is the only toggle state, so each tap posts the opposite event of the previous
 * tap. setMenuOrientation only forwards to MenuBar.onOrientationChanged, which closes the open
 * popup and relays out.
 */
package com.taldaro.viewer.view.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.viewer.state.QuizStates
import app.viewer.state.ViewTargets
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.R
import com.taldaro.viewer.layer.NoteLayer
import com.taldaro.viewer.note.ColorNoteView
import com.taldaro.viewer.note.RecordNoteView
import com.taldaro.viewer.util.PageLayout
import com.taldaro.viewer.view.DrawingView

/**
 * Bottom bar of the viewer menu. Its child views open popups (toc, search, overview); the menu
 * keeps at most one of them open and lays its buttons out for the screen orientation. Its note,
 * pen, quiz-group and reveal buttons act on the page on show.
 */
class FunctionMenu(context: Context, attrs: AttributeSet?) : MenuBar(context, attrs) {
    fun setMenuOrientation(orientation: Int) {
        onOrientationChanged(orientation)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The note buttons put a new sticky or recorded note on the page on show and open it.
        findViewById<View>(R.id.menu_note).setOnClickListener { addNote(ColorNoteView.TYPE_NOTE) }
        findViewById<View>(R.id.menu_record).setOnClickListener { addNote(RecordNoteView.TYPE_RECORD) }
        // The pen button opens the pen and its toolbar over the page on show; a second tap closes
        // them and the page's strokes are saved.
        findViewById<View>(R.id.menu_pen).setOnClickListener { button ->
            val pen = rootView.findViewById<DrawingView>(R.id.menu_pen_toolbar)
            button.isSelected = !button.isSelected
            if (button.isSelected) {
                pen.visibility = VISIBLE
                pen.open(resources.configuration.orientation)
                // Opening posts DrawingViewTarget after the pen is shown and opened; closing posts
                // DrawingViewHolder before close() and hiding, the reverse order.
                EventBus.post(ViewTargets.DrawingViewTarget(pen))
            } else {
                EventBus.post(ViewTargets.DrawingViewHolder(pen))
                pen.close()
                pen.visibility = GONE
            }
        }
        // The quiz-group button shows the pages' focus areas (type 0) and exercise groups
        // (type 1), or hides them.
        findViewById<View>(R.id.menu_quiz_group).setOnClickListener { button ->
            button.isSelected = !button.isSelected
            for (type in 0..1) {
                EventBus.post(if (button.isSelected) QuizStates.QuizTypeUpdate(type) else QuizStates.QuizTypeState(type))
            }
        }
        // The reveal button shows the right answers of the pages' quizzes, or hides them.
        findViewById<View>(R.id.menu_reveal).setOnClickListener { button ->
            button.isSelected = !button.isSelected
            EventBus.post(if (button.isSelected) QuizStates.RevealAnswers() else QuizStates.UnrevealAnswers())
        }
    }

    private fun addNote(type: Int) {
        // Without a note layer for the current page, the tap does nothing.
        val layer = noteLayerOf(rootView, PageLayout.getInstance().currentPage) ?: return
        // Centres the note: a 1080 by 1920 layer puts it at (540, 960); integer division drops the
        // half pixel for odd sizes.
        layer.addNote(type, layer.width / 2, layer.height / 2)
    }

    /** The note layer that shows the page. */
    private fun noteLayerOf(view: View, page: Int): NoteLayer? = when {
        // A NoteLayer for another page is not returned; if it is also a ViewGroup, its children
        // are still searched.
        view is NoteLayer && view.pageIndex == page -> view
        // Depth-first: firstNotNullOfOrNull stops at the first child subtree that yields a layer,
        // so with duplicates the earliest in child order wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { noteLayerOf(view.getChildAt(it), page) }
        else -> null
    }
}
