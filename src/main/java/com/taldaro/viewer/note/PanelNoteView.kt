/*
 * Base for recording notes that pairs a player panel and a recorder panel in the expanded layout
 * and switches between them while keeping the recording's path. expand() registers the view on the
 * EventBus and collapse() unregisters it, so recording events reach it only while it is open.
 * Panels are released when the view is detached, unless a drag has suspended that. Deleting
 * removes the server copy, the stored row, the view and the local file.
 */
package com.taldaro.viewer.note

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fenvezo.wrapper.EventBus
import com.fenvezo.io.FileWriter2
import app.sync2.EventScheduler
import com.taldaro.viewer.BookConfig
import java.io.File

internal abstract class PanelNoteView(context: Context, noteId: Long, pageIndex: Int) :
    BaseNoteView(context, noteId, RecordNoteView.TYPE_RECORD, pageIndex) {

    /**
     * menuPanel plays an existing recording; colorPanel records a new one.
     */
    private var menuPanel: RecordNotePlayerHolder? = null
    private var colorPanel: RecordTimerHolder? = null

    private var path: String? = null
    private var panelEnabled = true
    /**
     * Set during a drag so that detaching the view does not release the panels.
     */
    private var detachSuppressed = false

    /** The screen's record-note view model: uploads, downloads and deletes the recordings. */
    private val viewModel: RecordNoteViewModel? by lazy {
        // Any failure creating the model yields null; every use is null-safe, so uploads, deletes
        // and download scheduling are then skipped.
        var c: Context? = context
        while (c is ContextWrapper && c !is ViewModelStoreOwner) c = c.baseContext
        // Only a screen with the app's view model factory (a Hilt activity) makes one.
        runCatching { (c as? ViewModelStoreOwner)?.let { ViewModelProvider(it)[RecordNoteViewModel::class.java] } }.getOrNull()
    }

    fun getPath(): String? {
        return path
    }

    fun setPath(path: String?) {
        this.path = path
    }

    protected fun disablePanel() {
        colorPanel?.setShowControls(false)
        panelEnabled = false
    }

    protected fun isPanelEnabled(): Boolean = panelEnabled

    /**
     * By default the view model also serves as the download scheduler; passing null leaves the
     * player without one.
     */
    protected fun initPanels(rootView: View, scheduler: EventScheduler? = viewModel) {
        colorPanel = RecordTimerHolder(rootView)
        colorPanel?.setFilePathOrDefault(path, pageIndex, noteId)

        menuPanel = RecordNotePlayerHolder(rootView)
        scheduler?.let { menuPanel?.setDownloadRequest(it) }
    }

    fun restoreFromFile(left: Float, top: Float) {
        val path = path
        // Only a non-empty path to an existing file with no stored row is saved, unsynced, and
        // then uploaded.
        if (!path.isNullOrEmpty()) {
            if (File(path).exists() && !hasSavedNote()) {
                addPathNote(path, left, top)
                viewModel?.upload(BookConfig.bid, noteId, path)
            }
        }
    }

    protected val isPanelShown: Boolean
        get() = colorPanel?.isRecording == true

    protected fun releasePanels() {
        menuPanel?.onRefresh()
        menuPanel?.hide()

        colorPanel?.onRefresh()
        colorPanel?.hide()
    }

    protected open fun bindPanels() {
        colorPanel?.hide()

        menuPanel?.show2()
        menuPanel?.setNoteId(noteId)
        // Passes an empty path to the player when none is set.
        menuPanel?.setFilePath(path ?: "")
        menuPanel?.bindView()
    }

    protected open fun unbindPanels() {
        menuPanel?.hide()

        colorPanel?.show2()
        colorPanel?.setFilePathOrDefault(path, pageIndex, noteId)

        // The recorder may have picked a default file, so its path is read back for later saves
        // and uploads.
        path = colorPanel?.getFilePath()
    }

    protected fun suspendRelease() {
        detachSuppressed = true
    }

    protected fun resumeRelease() {
        detachSuppressed = false
    }

    protected fun hideMenu() {
        if (menuPanel?.isPlaying == true) {
            menuPanel?.releasePlayer()
        }
    }

    protected fun hideIfShown() {
        if (colorPanel?.isRecording == true) {
            colorPanel?.stopRecording()
        }
    }

    override fun collapse() {
        super.collapse()
        EventBus.unregister(this)
    }

    override fun delete() {
        // Checked before super.delete removes the stored row, so the server copy is deleted only
        // for saved notes.
        if (hasSavedNote()) viewModel?.delete(BookConfig.bid, noteId)
        super.delete()

        releasePanels()
        removeFromParent()
        // No file is deleted when path was never set.
        path?.let { FileWriter2.deleteFile(it) }
    }

    override fun expand() {
        super.expand()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Skipped while a drag has suspended release.
        if (!detachSuppressed) {
            releasePanels()
        }
    }
}
