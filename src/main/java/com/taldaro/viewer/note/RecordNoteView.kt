/*
 * Recording note that opens into a recorder or a player and is moved by a NoteDragHandler, whose
 * position is where the note is saved and where it returns on collapse. A tap expands it, the
 * expanded layout's buttons delete or collapse it, and recording events on the bus switch its
 * panels while it is open. When it collapses, or is detached while open, any local recording is
 * saved at the handler's position. A note that has neither a file nor a stored row is deleted on
 * collapse.
 */
package com.taldaro.viewer.note

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.fenvezo.widget.ViewPropertyAnimators
import oxford.learners.bookshelf.R
import com.squareup.otto.Subscribe
import app.viewer.state.SourceCodes as RecordingEvents
import com.fenvezo.io.FileReader

@SuppressLint("ViewConstructor")
internal class RecordNoteView(
    context: Context,
    noteId: Long,
    pageIndex: Int,
    displayXPos: Int,
    displayYPos: Int
) : PanelNoteView(context, noteId, pageIndex), View.OnClickListener {

    private val recorder: NoteDragHandler =
        NoteDragHandler(context, this, pageIndex, noteId, displayXPos, displayYPos)

    init {
        val expandedWidth: Int = resources.getDimension(R.dimen.record_note_expanded_width).toInt()
        val expandedHeight: Int = resources.getDimension(R.dimen.record_note_expanded_height).toInt()

        // A drag suspends panel release on detach, and release resumes when the drag ends.
        recorder.setListener(object : NoteDragHandler.Listener {
            override fun onDragStarted() {
                suspendRelease()
            }

            override fun onDragEnded() {
                resumeRelease()
            }
        })

        setBackgroundResource(R.drawable.record_note_background)
        // setSizes receives width then height, so scale is height / width and the animated height
        // keeps the expanded aspect ratio.
        setSizes(expandedWidth, expandedHeight)

        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Button ids are checked before the collapsed state, so a tap on an expanded note's body
        // does nothing.
        when {
            v.id == R.id.deleteButton -> {
                // Any recording in progress is stopped before the confirmation is shown.
                hideIfShown()
                getPosition()
            }
            v.id == R.id.collapseButton -> {
                collapse()
            }
            isCollapsed -> {
                expand()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // An open note is saved at the drag handler's position.
        if (isExpanded) {
            val xPos = recorder.noteX
            val yPos = recorder.noteY
            restoreFromFile(xPos, yPos)
        }
    }

    @Subscribe
    fun onPrepareRecording(event: RecordingEvents.SourceRef) {
        // Only events from SOURCE_FIRST stop a recording in progress.
        if (event.source == RecordingEvents.SOURCE_FIRST) {
            hideIfShown()
        }
    }

    @Subscribe
    fun onStartRecording(event: RecordingEvents.SourceOnly) {
        if (event.source == RecordingEvents.SOURCE_SECOND) {
            // Only SOURCE_SECOND switches to the recording panel, but playback is stopped for every
            // source.
            unbindPanels()
        }
        hideMenu()
    }

    @Subscribe
    fun onStopRecording(event: RecordingEvents.SourcePath) {
        // Only the end of this note's own recording brings back the player; TextUtils.equals also
        // matches when both paths are null.
        if (event.source == RecordingEvents.SOURCE_SECOND && TextUtils.equals(getPath(), event.path)) {
            bindPanels()
        }
    }

    override fun onCollapseEnd() {
        releasePanels()
        // A saved note whose recording is on the server only (another device's) is kept.
        if (FileReader.exists(getPath()) || hasSavedNote()) {
            val xPos = recorder.noteX
            val yPos = recorder.noteY
            restoreFromFile(xPos, yPos)
        } else {
            delete()
        }
        // Child views are cleared, then the note slides to the drag handler's position over 120
        // ms.
        removeAllViews()
        ViewPropertyAnimators.animatePropertyFromToWithListener(this, "x", x, recorder.noteX, 120)
        ViewPropertyAnimators.animatePropertyFromToWithListener(this, "y", y, recorder.noteY, 120)
    }

    override fun onExpandEnd() {}

    override fun onCollapseStart() {}

    override fun onExpandStart() {
        removeAllViews()

        // Inflated with this view as root, so the children are attached to it directly.
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.record_note_expanded, this)

        // Each button is wired only if the layout contains it.
        if (rootView.findViewById<View>(R.id.deleteButton) != null) {
            rootView.findViewById<View>(R.id.deleteButton).setOnClickListener(this)
        }
        if (rootView.findViewById<View>(R.id.collapseButton) != null) {
            rootView.findViewById<View>(R.id.collapseButton).setOnClickListener(this)
        }

        // Uses the default scheduler, which is the view model.
        initPanels(rootView)

        // Existing recordings open in the player (a saved note's file downloads from there);
        // notes without a file open in the recorder.
        if (FileReader.exists(getPath()) || hasSavedNote()) {
            bindPanels()
        } else {
            unbindPanels()
        }
    }

    companion object {

        /**
         * PanelNoteView passes this as the type of every panel note.
         */
        const val TYPE_RECORD: Int = 2
    }
}
