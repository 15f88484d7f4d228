/*
 * Base for a page note shown as a FrameLayout whose width and height animate between two sizes,
 * with its content stored in per-type tables. expand() and collapse() set the open flag first and
 * then call animateSize. The animation listener reads that flag to pick the subclass's expand or
 * collapse hooks, so the flag must be set before the animation starts. Saving turns the view's
 * position into page coordinates and then display coordinates, and inserts a row keyed by user,
 * book id, page and note id. Deleting removes that row, and the confirmation dialog may post an
 * update afterwards.
 */
package com.taldaro.viewer.note

import database.UserAccount
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import oxford.learners.bookshelf.R as IpfR
import com.fenvezo.widget.listener.EmptyAnimatorListener
import com.fenvezo.wrapper.EventBus
import com.taldaro.room.dao.note.AnswerNoteDao
import com.taldaro.room.dao.note.NoteDao
import com.taldaro.room.dao.note.RecordNoteDao
import com.taldaro.room.dao.note.StickyNoteDao
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.PageGeometry
import oxford.learners.bookshelf.R
import com.taldaro.viewer.util.PageLayout
import app.db.note.AnswerNoteEntity
import app.db.note.RecordNoteEntity
import app.db.note.StickyNoteEntity
import events.NoteEvents
import app.viewer.state.PageViewState
import app.viewer.state.ViewModeEvents

internal abstract class BaseNoteView(context: Context, val noteId: Long, val type: Int, val pageIndex: Int) : FrameLayout(context) {

    /**
     * Expanded state; the animation listener, isCollapsed and isExpanded all read it.
     */
    private var open = false
    /**
     * Height-to-width ratio set by setSizes; it stays 0 until then, so the animated height falls
     * back to maxHeight.
     */
    private var scale = 0f

    private var collapsedSize = 0
    private var expandedSize = 0

    /**
     * Base note size from resources; it is also the starting layout size and the lowest height the
     * animation allows.
     */
    private val maxWidth: Int = resources.getDimension(R.dimen.note_width).toInt()
    private val maxHeight: Int = resources.getDimension(R.dimen.note_height).toInt()
    /**
     * Read once at construction from the PageLayout singleton; it limits the note's bottom edge
     * during the animation.
     */
    private val screenHeight: Int = PageLayout.getInstance().viewHeight

    val isCollapsed: Boolean
        get() = !open

    /**
     * True when NoteDao holds a row for this book, note type and id; subclasses use it to decide
     * whether to keep or discard a note.
     */
    fun hasSavedNote(): Boolean = NoteDao.exists(context, BookConfig.bid, type, noteId)

    val isExpanded: Boolean
        get() = open

    open fun collapse() {
        open = false
        animateSize(collapsedSize, maxWidth)
    }

    /**
     * The flag is set before animating so the start callback takes the expand branch and posts
     * NoteExpanded; EmptyLockEvent is posted at once, before the animation runs.
     */
    open fun expand() {
        open = true
        animateSize(maxWidth, collapsedSize)
        EventBus.post(PageViewState.EmptyLockEvent())
    }

    /**
     * Removes the stored row only when one exists, then marks the note closed without animating or
     * running collapse hooks.
     */
    open fun delete() {
        if (hasSavedNote()) {
            NoteDao.delete(context, BookConfig.bid, type, noteId)
        }
        open = false // reset
    }

    /**
     * Shows a delete confirmation. Confirming deletes and then posts the change, while the cancel
     * button and a back-press only post it, so postNoteChanged runs on every outcome.
     */
    protected open fun getPosition() {
        AlertDialog.Builder(context)
            .setCancelable(true)
            .setTitle(R.string.delete_note_title)
            .setMessage(R.string.delete_note_message)
            .setPositiveButton(IpfR.string.confirm) { _: DialogInterface, _: Int ->
                delete()
                postNoteChanged()
            }
            .setNegativeButton(IpfR.string.cancel) { _: DialogInterface, _: Int -> postNoteChanged() }
            .setOnCancelListener { postNoteChanged() }
            .show()
    }

    protected fun postNoteChanged() {
        // When the notify_note_changed resource is false, nothing is posted.
        if (resources.getBoolean(R.bool.notify_note_changed)) {
            EventBus.post(ViewModeEvents.Update())
        }
    }

    /**
     * Hooks called by the animation listener at the start and end of each size animation;
     * isExpanded decides which pair runs.
     */
    abstract fun onExpandStart()

    abstract fun onExpandEnd()

    abstract fun onCollapseStart()

    abstract fun onCollapseEnd()

    /**
     * Best-effort removal: a NullPointerException raised during removal is swallowed.
     */
    protected fun removeFromParent() {
        try {
            (parent as ViewGroup).removeView(this)
        } catch (ignored: NullPointerException) {
        }
    }

    /**
     * The position arrives in view coordinates; the page offset for pageIndex and the top offset
     * are removed before converting to display coordinates. Highlight notes go to the answer table
     * with answerId and ignore color, and every other type goes to the sticky table with color and
     * ignores answerId.
     */
    open fun saveTextNote(message: String, color: Int, left: Float, top: Float, answerId: Int) {
        val leftX = PageGeometry.removePageOffsetF(pageIndex, left)
        val topY = PageGeometry.removeTopOffsetF(top)

        val userId = UserAccount.userId(context)
        val bid = BookConfig.bid
        if (type == HighlightNoteView.TYPE_HIGHLIGHT) {
            AnswerNoteDao.from(context).insert(
                AnswerNoteEntity(
                    userId,
                    bid,
                    pageIndex,
                    noteId,
                    answerId,
                    PageGeometry.toDisplayX(leftX),
                    PageGeometry.toDisplayY(topY),
                    message
                )
            )
        } else {
            StickyNoteDao.from(context).insert(
                StickyNoteEntity(
                    userId,
                    bid,
                    pageIndex,
                    noteId,
                    color,
                    PageGeometry.toDisplayX(leftX),
                    PageGeometry.toDisplayY(topY),
                    message
                )
            )
        }
    }

    fun addPathNote(path: String, left: Float, top: Float) {
        // A newly added recording is stored as not yet synced.
        savePath(path, false, left, top)
    }

    /**
     * Uses the same coordinate conversion as saveTextNote and inserts a record-note row with the
     * file path and sync flag.
     */
    fun savePath(path: String, synced: Boolean, left: Float, top: Float) {
        val leftX = PageGeometry.removePageOffsetF(pageIndex, left)
        val topY = PageGeometry.removeTopOffsetF(top)

        RecordNoteDao.from(context).insert(
            RecordNoteEntity(
                UserAccount.userId(context),
                BookConfig.bid,
                pageIndex,
                noteId,
                PageGeometry.toDisplayX(leftX),
                PageGeometry.toDisplayY(topY),
                path,
                synced
            )
        )
    }

    // ------------------------------------------------------------------------
    // Animation
    // ------------------------------------------------------------------------

    init {
        // maxWidth and maxHeight are declared above this block, so their initialisers have already
        // run when it sets the starting size.
        layoutParams = LayoutParams(maxWidth, maxHeight)
    }

    fun setSizes(collapsedSize: Int, expandedSize: Int) {
        this.collapsedSize = collapsedSize
        this.expandedSize = expandedSize
        // For example, sizes 300 and 450 give a scale of 1.5, so an animated width of 200 yields a
        // height of 300.
        scale = this.expandedSize / this.collapsedSize.toFloat()
    }

    fun animateSize(from: Int, to: Int) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = 320
        animator.addListener(object : EmptyAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                // isExpanded already holds the target state, because expand and collapse set the
                // flag before calling animateSize.
                if (isExpanded) {
                    onExpandStart()
                    EventBus.post(NoteEvents.NoteExpanded(noteId))
                } else {
                    onCollapseStart()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isExpanded) {
                    onExpandEnd()
                } else {
                    onCollapseEnd()
                }
            }
        })
        animator.addUpdateListener { interpolation ->
            val intValue = interpolation.animatedValue as Int
            val intScale = (intValue * scale).toInt()

            // to prevent overflowing out of the page-view
            val x = x
            val leftOffset = PageGeometry.leftOffset.toFloat()
            // Keeps the right edge inside the page view: with leftOffset 40, viewWidth 800, x 700
            // and width 200, 660 + 200 exceeds 800, so x becomes 40 + 600 = 640.
            if ((x - leftOffset) + intValue > PageGeometry.viewWidth) {
                setX(leftOffset + (PageGeometry.viewWidth - intValue))
            }

            val y = y
            // Does the same for the bottom edge: y 1000 with a height of 300 on a 1200 screen
            // moves y to 900.
            if (y + intScale > screenHeight) {
                setY((screenHeight - intScale).toFloat())
            }

            // height follows the width's ratio but never drops below the note's base height
            layoutParams = LayoutParams(intValue, intScale.coerceAtLeast(maxHeight))
        }
        animator.start()
    }

    fun setText(note: String, color: Int) {
        // Highlight notes update only their text; sticky notes update text and color together.
        if (type == HighlightNoteView.TYPE_HIGHLIGHT) {
            AnswerNoteDao.from(context).updateText(BookConfig.bid, noteId, note)
        } else {
            StickyNoteDao.from(context).updateTextAndColor(
                BookConfig.bid,
                noteId,
                note,
                color
            )
        }
    }

    fun setSynced(synced: Boolean) {
        // Matches the recording row by user and note id, not by book.
        RecordNoteDao.from(context).updateSynced(
            UserAccount.userId(context),
            noteId,
            synced
        )
    }
}
