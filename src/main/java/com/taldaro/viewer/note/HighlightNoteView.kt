/*
 * Highlight note tied to one answer on a page, with an origin point that it returns to when
 * collapsed. It posts PageEvents tagged with pageIndex and answerId so the page can react to taps,
 * drags, drops, selections and swipes. setBounds supplies both the return position and the drop
 * point, so it must run before those are used. Collapsing waits for the on-screen keyboard to
 * close, and an expanded note collapses whenever the page state changes.
 */
package com.taldaro.viewer.note

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import oxford.learners.bookshelf.R as IpfR
import com.fenvezo.wrapper.EventBus
import oxford.learners.bookshelf.R
import com.squareup.otto.Subscribe
import device.DeviceUtils
import app.viewer.state.PageEvents
import app.viewer.state.PageViewState
import kotlin.math.abs

@SuppressLint("ViewConstructor")
internal class HighlightNoteView(
    context: Context,
    noteId: Long,
    pageIndex: Int,
    displayXPos: Int,
    displayYPos: Int,
    private val answerId: Int
) :
    BaseNoteView2(context, TYPE_HIGHLIGHT, noteId, pageIndex, displayXPos, displayYPos),
    View.OnClickListener {

    /**
     * Position the note returns to when collapsed
     */
    private var originX = 0f

    private var originY = 0f
    private var collapseRetried = false
    /**
     * Set by setBounds; these are not the view's measured size, which setY reads through
     * getWidth() and getHeight().
     */
    private var width = 0
    private var height = 0

    override fun getColor(): Int = 1000

    /**
     * The last two arguments are stored as width and height: setBounds(100f, 200f, 60, 40) later
     * drops at (130, 220).
     */
    fun setBounds(left: Float, top: Float, right: Int, bottom: Int) {
        originX = left
        originY = top

        width = right
        height = bottom
    }

    /**
     * Confirming clears the note's text through clearText instead of calling delete; every outcome
     * posts the change.
     */
    override fun getPosition() {
        AlertDialog.Builder(context).setCancelable(true)
            .setCancelable(true)
            .setTitle(R.string.delete_highlight_note_title)
            .setMessage(R.string.delete_highlight_note_message)
            .setPositiveButton(IpfR.string.confirm) { _: DialogInterface, _: Int ->
                clearText()
                postNoteChanged()
            }
            .setNegativeButton(IpfR.string.cancel) { _: DialogInterface, _: Int -> postNoteChanged() }
            .setOnCancelListener { postNoteChanged() }
            .show()
    }

    override fun getAnswerId(): Int {
        return answerId
    }

    override fun collapse() {
        val top = DeviceUtils.deviceInsetTop(context)
        val bottom = DeviceUtils.deviceInsetBottom(context)
        val gap = (bottom - top).toDouble()
        // A difference in insets of more than 30 is taken to mean the keyboard is on screen. The
        // method retries once, 120 ms later, and then collapses whatever the gap.
        if (abs(gap) > 30 && !collapseRetried) {
            // hide the keyboard first and try collapsing again shortly after
            collapseRetried = true
            hideKeyboard()

            postDelayed({ collapse() }, 120)
        } else {
            // Reset here so a later collapse can retry once again.
            collapseRetried = false
            super.collapse()

            // Slides back to the origin over 280 ms; a ViewPropertyAnimator starts by itself, so
            // no start() call is needed.
            animate().x(originX)
                .y(originY)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(280)
        }
    }

    override fun delete() {
        super.delete()

        // Posted after the parent's delete, followed by a PageTap at the current position.
        EventBus.post(PageEvents.PageSwipe(pageIndex, answerId))

        EventBus.post(PageEvents.PageTap(pageIndex, answerId, x, y))
    }

    override fun saveTextNote(note: String, color: Int, left: Float, top: Float, answerId: Int) {
        super.saveTextNote(note, color, left, top, answerId)
        // Uses this view's own answerId, not the argument handed to the parent.
        EventBus.post(PageEvents.PageSelect(pageIndex, this.answerId))
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    @Subscribe
    override fun onPageChanged(event: PageViewState.PagePerViewState) {
        if (isExpanded) {
            collapse()
        }
    }

    // ------------------------------------------------------------------------
    // Animation
    // ------------------------------------------------------------------------

    override fun setY(y: Float) {
        // Each y change posts a PageDrag at the view's centre: x 100, y 50, width 200 and height
        // 80 give (200, 90), with integer division for the halves.
        super.setY(y)
        EventBus.post(PageEvents.PageDrag(pageIndex, answerId, x + getWidth() / 2, this.y + getHeight() / 2))
    }

    override fun onExpandEnd() {
        super.onExpandEnd()
        // The drop point is the centre of the setBounds rectangle, not the view's current
        // position.
        EventBus.post(
            PageEvents.PageDrop(
                pageIndex,
                answerId,
                originX + width / 2,
                originY + height / 2
            )
        )
    }

    override fun onCollapseStart() {
        EventBus.post(PageEvents.PageTap(pageIndex, answerId, x, y))
    }

    @SuppressLint("InflateParams")
    override fun onExpandStart() {
        removeAllViews()

        // Inflated with a null root, so the layout root's own layout params are not applied and
        // addView gives it FrameLayout defaults.
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.highlight_note_expanded, null)
        addView(rootView)
    }

    companion object {

        /**
         * BaseNoteView compares its type with this value to send text to the answer-note table.
         */
        const val TYPE_HIGHLIGHT: Int = 3
    }
}
