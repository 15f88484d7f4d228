/*
 * Lets the user draw on the pages shown by the shared page layout, through one finger canvas per
 * page, and saves those strokes. Subclasses call attachCanvas for each page container, which
 * collects the canvas in canvases. The pen, highlight, thickness and canvas-mode setters write the
 * choice to the "DRAWER" preferences and then push it to every collected canvas. savePages maps
 * the pages on screen to the canvases, either directly or from SaveTask on an IO thread. detach
 * saves the strokes before it drops the canvases, so that order must stay.
 */
package com.taldaro.viewer.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.taldaro.viewer.R.string as IpfStrings
import com.fenvezo.wrapper.EventBus
import com.taldaro.view.ProgressDialog
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.R
import com.taldaro.viewer.pen.CanvasInterface
import com.taldaro.viewer.pen.FingerCanvas
import com.taldaro.viewer.pen.RuntimeMarker
import com.taldaro.viewer.util.PageLayout
import app.viewer.state.PageViewState
import app.viewer.state.ViewModeEvents
import com.fenvezo.io.FileWriter2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class DrawingView2(
    context: Context, attrs: AttributeSet?
) : BaseOverlayView(context, attrs), CanvasInterface.Listener {

    /**
     * Holds the last chosen pen, highlight, thickness and canvas mode, so a new canvas or session
     * can start from them.
     */
    private val drawerPrefs = context.getSharedPreferences(DRAWER_PREF_NAME, Context.MODE_PRIVATE)
    private val pageManager = PageLayout.getInstance()
    private val canvasWrappers = mutableListOf<ViewGroup>()
    /**
     * The lists are in attach order, and savePages depends on it: index i must be the canvas of
     * the i-th page that getCurrentPageIndexes returns.
     */
    private val canvases = mutableListOf<FingerCanvas>()
    private var aligner: View? = null
    /**
     * When false, savePages returns at once, so detach and SaveTask keep nothing on disk.
     */
    private var saveDrawing = true

    init {
        FileWriter2.createNoMedia(BookConfig.getPhotoNotesDir())
        FileWriter2.createNoMedia(BookConfig.getPageNotesDir())
    }

    abstract fun initCanvasWrapper(v: ViewGroup)

    abstract fun onToolClick(view: View, which: Int)

    fun setAligner(aligner: View) {
        this.aligner = aligner
    }

    fun setSaveDrawing(saveDrawing: Boolean) {
        this.saveDrawing = saveDrawing
    }

    /** Takes a page's drawing container: its canvas starts taking strokes. */
    fun attachTo(container: ViewGroup) {
        initCanvasWrapper(container)
    }

    /** Saves the shown pages' strokes and lets the canvases go. */
    fun detach() {
        savePages()
        clearCanvases()
    }

    /**
     * Does only what detach does: it saves the strokes and then drops the canvases.
     */
    fun release() {
        detach()
    }

    fun clearCanvases() {
        // Each canvas is disabled before the list forgets it, so an old canvas stops taking
        // strokes.
        canvases.forEach { it.setViewEnabled(false) }
        canvases.clear()
        canvasWrappers.clear()
    }

    /**
     * A canvas is taken only when the container's first child is a CanvasInterface. The container
     * is recorded and the event is posted whatever the child is, and the result is always true.
     */
    fun attachCanvas(v: ViewGroup, listener: CanvasInterface.Listener): Boolean {
        (v.getChildAt(0) as? CanvasInterface)?.let { canvas ->
            val fingerCanvas = v.getChildAt(0) as FingerCanvas
            fingerCanvas.setViewEnabled(true)
            // Wrapped so the listener hears the undo state of all canvases, not only the one that
            // changed.
            fingerCanvas.setCanvasListener(CanvasStateListener(listener, this))
            canvases.add(v.getChildAt(0) as FingerCanvas)
        }
        canvasWrappers.add(v)
        EventBus.post(PageViewState.EmptyLockEvent())
        return true
    }

    protected open fun setPen(penType: Int) {
        drawerPrefs.edit().putInt(KEY_PEN_TYPE, penType).apply()
        for (fc in canvases) {
            fc.setPenType(penType)
        }
    }

    protected fun setHighlight(hlType: Int) {
        drawerPrefs.edit().putInt(KEY_HIGHLIGHT_TYPE, hlType).apply()
        for (fc in canvases) {
            fc.setPenType(hlType)
        }
    }

    /**
     * Reads from the first canvas only; with no canvas attached the result is 0.
     */
    protected open fun getPen(): Int {
        return if (canvases.size > 0) {
            canvases[0].penType
        } else 0
    }

    protected fun getPenType2(defaultValue: Int): Int {
        return drawerPrefs.getInt(KEY_PEN_TYPE, defaultValue)
    }

    protected fun getHighlightType(defaultValue: Int): Int {
        return drawerPrefs.getInt(KEY_HIGHLIGHT_TYPE, defaultValue)
    }

    protected open fun setThickness(newThickness: Float) {
        drawerPrefs.edit().putFloat(KEY_THICKNESS, newThickness).apply()
        for (fc in canvases) {
            fc.setThickness(newThickness)
        }
    }

    protected open fun getThickness(): Float {
        return if (canvases.size > 0) {
            canvases[0].thickness
        } else 0F
    }

    protected fun getLastPen() = getPenType2(Color.BLACK)

    protected fun getLastHighlight() = getHighlightType(0x50FC9DCE)

    /**
     * With nothing stored yet, the thickness is 13.
     */
    protected fun getLastThickness() = drawerPrefs.getFloat(KEY_THICKNESS, 13F)

    protected fun getPageIndex() = pageManager.currentPage

    fun savePages() {
        if (canvases.isEmpty() || !saveDrawing) return
        // Locked because SaveTask runs this on an IO thread while detach or onDetachedFromWindow
        // can run it on the main thread.
        synchronized(this) {
            // i is the position in the on-screen list, and index is the book page index.
            for ((i, index) in getCurrentPageIndexes().withIndex()) {
                when (pageManager.pagesPerView) {
                    1 -> canvases[i].savePage(index)
                    // A spread side with index -1 or equal to totalPage has no page behind it, so
                    // it is skipped.
                    2 -> if (!isInvalidPage(index)) {
                        // Page 0 of a book that is not left-to-right is shown on one canvas. Its
                        // strokes come from canvases[0] even when it is the second entry of the
                        // spread.
                        if (hasSingleCanvas(index)) {
                            canvases[0].savePage(index)
                        } else {
                            canvases[i].savePage(index)
                        }
                    }
                }
            }
        }
    }

    protected fun setCanvasModeFor(penType: String, canvasMode: Int) {
        // The key is built per pen type; for example, penType "marker" is stored under
        // "marker-canvas_mode".
        drawerPrefs.edit().putInt("$penType-$KEY_CANVAS_MODE", canvasMode).apply()
        for (fc in canvases) {
            fc.setCanvasMode(canvasMode)
        }
    }

    @RuntimeMarker
    protected fun getCanvasMode(penType: String): Int {
        return drawerPrefs.getInt("$penType-$KEY_CANVAS_MODE", 0)
    }

    protected fun applyPenColor(type: CanvasInterface.ColorType, penColor: Int) {
        for (fc in canvases) {
            fc.setPenColor(type, penColor)
        }
    }

    protected fun getPreferenceFloat(preferenceKey: String, defaultValue: Float = 13F): Float {
        return drawerPrefs.getFloat(preferenceKey, defaultValue)
    }

    /**
     * Unlike setThickness, the caller picks the preference key, so each tool can keep its own
     * thickness.
     */
    protected open fun applyThickness(newThickness: Float, preferenceKey: String) {
        drawerPrefs.edit().putFloat(preferenceKey, newThickness).apply()
        for (fc in canvases) {
            fc.setThickness(newThickness)
        }
    }

    protected fun clearPenType() {
        for (fc in canvases) {
            fc.setPenType(0xFFFFFF)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Strokes are saved here only while the overlay is open; each canvas gets onPreDetached
        // first.
        if (isOpened()) {
            canvases.forEach { it.onPreDetached() }
            savePages()
        }
    }

    protected fun hasUndo() = canUndo2()

    /**
     * Acts on the first canvas in attach order that can redo, so on a two-page spread the left
     * canvas goes first.
     */
    protected fun redo() = canvases.firstOrNull { it.canRedo() }?.redo()

    protected fun undo() = canvases.firstOrNull { it.canUndo() }?.unDo()

    abstract fun onDrawingCleared()

    /**
     * Trashes every canvas, tells the subclass, and then reports the undo and redo state from all
     * canvases.
     */
    protected fun updateUndoRedo() {
        canvases.forEach { it.trash() }
        onDrawingCleared()
        onStateChanged(canvases.any { it.canUndo() },
            canvases.any { it.canRedo() })
    }

    open fun onSaved() {}

    /**
     * The clear-drawing question is asked only if some canvas has something to undo.
     */
    protected fun promptIfUndoable() {
        if (hasUndo()) {
            showSaveDialog()
        }
    }

    /**
     * Only "yes" clears the drawing. On tablets each way out of the dialog posts a view-mode
     * event.
     */
    private fun onPositiveClick(dialog: DialogInterface, id: Int) {
        updateUndoRedo()
        if (context.resources.getBoolean(R.bool.is_tablet)) {
            EventBus.post(ViewModeEvents.ViewModeEvent())
        }
        dialog.dismiss()
    }

    private fun onNegativeClick(dialog: DialogInterface, id: Int) {
        if (context.resources.getBoolean(R.bool.is_tablet)) {
            EventBus.post(ViewModeEvents.ViewModeEvent())
        }
        dialog.dismiss()
    }

    /**
     * A cancelled dialog closes by itself, so there is no dismiss here.
     */
    private fun onCancel(dialog: DialogInterface) {
        if (context.resources.getBoolean(R.bool.is_tablet)) {
            EventBus.post(ViewModeEvents.ViewModeEvent())
        }
    }

    private fun showSaveDialog() {
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.msg_clear_drawing))
            .setCancelable(true)
            .setPositiveButton(context.getString(IpfStrings.yes)) { dialogInterface, i ->
                onPositiveClick(dialogInterface, i)
            }
            .setNegativeButton(context.getString(IpfStrings.no)) { dialogInterface, i ->
                onNegativeClick(dialogInterface, i)
            }
            .setOnCancelListener { dialogInterface -> onCancel(dialogInterface) }
            .show()
    }

    protected fun canUndo2() = canvases.any { it.canUndo() }

    protected fun canRedo2() = canvases.any { it.canRedo() }

    /**
     * -1 and totalPage are the slots beyond either end of the book in a spread.
     */
    private fun isInvalidPage(pageIndex: Int) = pageIndex == -1 || pageIndex == BookConfig.totalPage

    /**
     * The list has two entries for a two-page spread (left, then right) and one entry for every
     * other layout.
     */
    private fun getCurrentPageIndexes(): MutableList<Int> {
        val pageIndexes = mutableListOf<Int>()
        when (pageManager.pagesPerView) {
            1 -> pageIndexes.add(pageManager.currentPage)
            2 -> {
                pageIndexes.add(pageManager.leftPageIndex)
                pageIndexes.add(pageManager.rightPageIndex)
            }
            else -> pageIndexes.add(pageManager.currentPage)
        }
        return pageIndexes
    }

    /**
     * True only for the first page of a book that is not left-to-right while one canvas is
     * attached.
     */
    private fun hasSingleCanvas(pageIndex: Int) =
        pageIndex == 0 && canvases.size == 1 && !BookConfig.leftToRight

    /**
     * Saves in the background behind a progress dialog, then closes the overlay.
     */
    inner class SaveTask {
        private var saveJob: Job? = null
        private val isTablet = getContext().resources.getBoolean(R.bool.is_tablet)
        private val progressDialog = ProgressDialog(getContext(), isTablet)

        fun startSave() {
            // A save that is still running is cancelled, so only the latest run reaches close and
            // onSaved.
            saveJob?.cancel()
            val scope = CoroutineScope(Dispatchers.Main)
            saveJob = scope.launch {
                progressDialog.show()
                canvases.forEach {
                    it.onPreDetached()
                }
                // The aligner stays disabled while saving, so it cannot be used until the pages
                // are written.
                aligner?.isEnabled = false
                // Only the writing leaves the main thread; the dialog and the views are touched on
                // Main before and after it.
                withContext(Dispatchers.IO) {
                    savePages()
                }
                progressDialog.dismiss()
                // The aligner comes back 700 ms after the dialog closes, not at once.
                aligner?.postDelayed({ aligner?.isEnabled = true }, 700)
                if (isOpened()) {
                    close()
                }
                onSaved()
            }
        }
    }

    /**
     * Forwards canvas state (undoable/redoable state) changed event to
     * the upper layer.
     */
    class CanvasStateListener constructor(
        private val listener: CanvasInterface.Listener,
        private val view: DrawingView2,
    ) : CanvasInterface.Listener {
        /**
         * The flags passed in are ignored. Both values are worked out again across all canvases of
         * the view, so one canvas with an undo step makes undoable true.
         */
        override fun onStateChanged(undoable: Boolean, redoable: Boolean) {
            listener.onStateChanged(
                view.canvases.any { it.isUndoable() },
                view.canvases.any { it.isRedoable() }
            )
        }

    }

    companion object {

        /**
         * The preferences file behind drawerPrefs, opened in private mode.
         */
        private const val DRAWER_PREF_NAME = "DRAWER"

        const val KEY_PEN_TYPE = "pen_type"

        const val KEY_HIGHLIGHT_TYPE = "highlight_type"

        /**
         * Legacy highlighter type.
         */
        @Deprecated("Use HIGHLIGHT_TYPE instead")
        const val KEY_HLT_TYPE = "hlt_type"

        private const val KEY_THICKNESS = "thickness"
        private const val KEY_CANVAS_MODE = "canvas_mode"
    }

}
