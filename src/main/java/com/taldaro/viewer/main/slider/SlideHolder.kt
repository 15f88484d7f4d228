/*
 * Shows one spread of the book through a pair of page holders, binding page images, layers and
 * quizzes into views found under a root view. showPages must be called first, because it sets root
 * and both page indices. updatePages, updateSinglePage, setupZoom and setupScrollView then use
 * root to find views, and the update paths skip pages outside the book. Drawing mode and
 * highlight, quiz and blur state go to both holders, while bitmaps arrive later through
 * setPageBitmap, matched by page index.
 */
package com.taldaro.viewer.main.slider

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.taldaro.view.LockableScrollView
import com.taldaro.view.PinchListeners
import com.taldaro.view.PinchPageLayout
import com.taldaro.view.PinchZoomLayout
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.R
import com.taldaro.viewer.layer.Layer
import com.taldaro.viewer.quiz.BaseQuizView
import com.taldaro.viewer.util.PageLayout
import com.taldaro.viewer.view.DrawingView

/**
 * Holds two [PageHolder]s, a zoom layout, and a scroll view.
 */
class SlideHolder(context: Context) {

    companion object {
        private const val INDEX_LEFT = 0
        private const val INDEX_RIGHT = 1
    }

    private val slides: Array<PageHolder> = arrayOf(
        PageHolder(context),
        PageHolder(context)
    )
    /**
     * Read from a boolean resource; when true, setupZoom always turns on fit-page mode.
     */
    private val useTwoPage: Boolean = context.resources.getBoolean(R.bool.use_two_page)

    lateinit var root: View
    var zoomLayout: PinchZoomLayout? = null
    var scrollView: LockableScrollView? = null

    /**
     * -1 means no spread is shown yet; reset returns to it.
     */
    var currentPage = -1
    var isDrawing = false

    init {
        slides[0] = PageHolder(context)
        slides[1] = PageHolder(context)
    }

    private fun updateSlide0(pageFactory: PageLayout) {
        // The holder is skipped when its index is outside 0 until totalPage. For example, a
        // right-to-left first spread gives index -1, and the page after the last one of an odd
        // book is also out of range.
        val slide = slides[0].takeIf { it.pageIndex in 0 until BookConfig.totalPage }
        slide?.run {
            val view = root.findViewById<View>(R.id.left_page)!!
            bindImage(pageFactory, view)
            attachPage(pageFactory, view)
            layoutRight()
            updateLayout(pageFactory)
            loadLayers()
        }
    }

    private fun updateSlide1(pageFactory: PageLayout) {
        val slide = slides[1].takeIf { it.pageIndex in 0 until BookConfig.totalPage }
        slide?.run {
            val view = root.findViewById<View>(R.id.right_page)!!
            bindImage(pageFactory, view)
            attachPage(pageFactory, view)
            layoutLeft()
            updateLayout(pageFactory)
            loadLayers()
        }
    }

    fun setHighlightLayerState(state: Int) = slides.forEach { it.setHighlightLayerState(state) }

    /**
     * Enable drawing mode for both slides.
     * Registers each slide's container with [drawingView].
     */
    fun enableDrawing(drawingView: DrawingView) {
        isDrawing = true
        scrollView?.setDrawing(true)
        // Only holders that already have a container are registered, while disableDrawing detaches
        // every container in one call.
        slides[0].container?.let { drawingView.attachContainer(it) }
        slides[1].container?.let { drawingView.attachContainer(it) }
    }

    /**
     * Disable drawing mode.
     */
    fun disableDrawing(drawingView: DrawingView) {
        isDrawing = false
        scrollView?.setDrawing(false)
        drawingView.detachContainers()
    }

    fun releaseSlides() = slides.forEach { it.updateQuiz() }

    fun setSlidesVisible(visible: Boolean) = slides.forEach { it.setBlurred(visible) }

    fun setPageBitmap(pageIndex: Int, bitmap: Bitmap?) {
        // A bitmap goes only to the holder showing that page and not yet loaded, so a repeated
        // delivery for the same page is ignored. The two indices always differ by one, so at most
        // one holder takes it.
        slides[0].takeIf { it.pageIndex == pageIndex && !it.bitmapLoaded }?.setBitmap(bitmap)
        slides[1].takeIf { it.pageIndex == pageIndex && !it.bitmapLoaded }?.setBitmap(bitmap)
    }

    fun reset() {
        currentPage = -1
        slides.forEach { it.clearLayers() }
    }

    fun getLeftPage() = slides[0].pageIndex

    fun getRightPage() = slides[1].pageIndex

    fun getPageLayers(): List<Layer> {
        return slides.mapNotNull { it.highlightLayer }
    }

    fun getQuizLinks(pageIndex: Int): List<BaseQuizView> {
        // The left page is checked first, and any page outside the current spread gets an empty
        // list.
        return when (pageIndex) {
            getLeftPage() -> slides[0].quizLayer?.quizLinks ?: emptyList()
            getRightPage() -> slides[1].quizLayer?.quizLinks ?: emptyList()
            else -> emptyList()
        }
    }

    fun clearSlides() = slides.forEach { it.resetQuizLayer() }

    /**
     * Refreshes the pen page of both slides while drawing.
     */
    fun refreshDrawing() {
        // Does nothing outside drawing mode.
        if (isDrawing) {
            slides.forEach { it.updatePenPage() }
        }
    }

    fun setHighlightState(state: Int) {
        slides.forEach { it.setHighlightState(state) }
    }

    /**
     * Binds the single page layout to the first slide.
     */
    fun updateSinglePage(pageGenerator: PageLayout) {
        val slide = slides[0]
        // Single-page mode binds only the first holder, directly against root instead of a left or
        // right child view.
        slide.bindImage(pageGenerator, root)
        slide.attachPage(pageGenerator, root)
        slide.layoutCenter()
        slide.applyPadding()
        slide.loadLayers()
    }

    fun setupZoom(currentSetting: Int) {
        val container = root.findViewById<View>(R.id.pinch_layout)
        (container as PinchPageLayout).setOnZoomListener(object : PinchListeners.OnZoomListener {
            override fun onZoomIn() {
                slides.forEach {
                    // Layer type 2 is the hardware layer while zoomed in; type 0, set on zoom out,
                    // removes it.
                    it.imageView?.setLayerType(2, null)
                }
            }

            override fun onZoomOut() {
                slides.forEach {
                    it.imageView?.setLayerType(0, null)
                }
            }
        })
        // Fit-page mode is on when the setting is 1, when the two-page resource is set, or in
        // landscape.
        container.setFitPageMode(
            currentSetting == 1 ||
                    useTwoPage ||
                    BookConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
        zoomLayout = container
    }

    fun setupScrollView(slideHeight: Int) {
        val view = root.findViewById<LockableScrollView>(R.id.scroll_view)!!
        // Changes the height on the view's existing layout params and assigns them back so the new
        // height is applied.
        view.layoutParams = view.withHeight(slideHeight)
        scrollView = view
    }

    private fun LockableScrollView.withHeight(height: Int): ViewGroup.LayoutParams {
        return layoutParams.apply { this.height = height }
    }

    fun updatePages(pageGenerator: PageLayout) {
        updateSlide0(pageGenerator)
        updateSlide1(pageGenerator)
    }

    fun showPages(view: View, position: Int, pageCount: Int) {
        // root is lateinit; calling any view-lookup method before this throws.
        root = view
        currentPage = position
        // The indices follow from position times pageCount. For example, position 3 with two pages
        // gives 6 and 7, and right-to-left shifts them to 5 and 6. Position 0 right-to-left gives
        // -1 and 0. One page per slide with position 3 gives 3 and 4.
        slides[0].pageIndex = position * pageCount
        slides[1].pageIndex = position * pageCount + 1
        if (pageCount == 2 && !BookConfig.leftToRight) {
            slides[0].pageIndex--
            slides[1].pageIndex--
        }
    }
}
