/*
 * Holds the views that make up one slider page: the page image, a pen container with its
 * FingerCanvas, and the link, quiz, highlight, blur and note layers looked up by id in a root
 * view. attachPage finds the layers and creates the canvas, then bindImage shows the thumbnail for
 * pageIndex and loadLayers fills each layer for that page. The layout and padding methods size and
 * align the views. Each method skips views that were not found, so calls made before attachPage
 * change nothing.
 */
package com.taldaro.viewer.main.slider

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import com.fenvezo.widget.ImageRecycler
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.PageGeometry
import com.taldaro.viewer.R
import com.taldaro.viewer.layer.BlurLayer
import com.taldaro.viewer.layer.Layer
import com.taldaro.viewer.layer.LinkLayer
import com.taldaro.viewer.layer.NoteLayer
import com.taldaro.viewer.layer.QuizLayer
import com.taldaro.viewer.pen.FingerCanvas
import com.taldaro.viewer.util.FileNames
import com.taldaro.viewer.util.PageLayout

class PageHolder(private val context: Context) {
    var imageView: ImageView? = null
    var container: FrameLayout? = null
    /**
     * Set true only by setBitmap when an image view exists, and back to false by attachPage;
     * bindImage's thumbnail does not set it.
     */
    var bitmapLoaded: Boolean = false
    /**
     * NO_PAGE (-1) while no page is bound; bindImage, loadLayers, setBlurred and updatePenPage all
     * read it.
     */
    var pageIndex: Int = NO_PAGE
    var highlightLayer: Layer? = null
    var quizLayer: QuizLayer? = null
    private var linkLayer: LinkLayer? = null
    private var blurLayer: BlurLayer? = null

    private val isTablet = context.getResources().getBoolean(R.bool.is_tablet)

    private var noteLayer: NoteLayer? = null
    private var drawingView: FingerCanvas? = null

    /**
     * Pins the view to the left edge, vertically centred, and lets its width shrink to its
     * content; height is left as is.
     */
    private fun alignLeft(view: View?) {
        if (view == null) return

        val params = view.getLayoutParams() as LayoutParams
        params.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        params.width = WRAP_CONTENT
        view.setLayoutParams(params)
    }

    /**
     * In landscape the page offsets become margins on top of the computed size; other orientations
     * get them as container padding in applyPadding instead.
     */
    private fun createLayoutParams(generator: PageLayout, view: View?): LayoutParams {
        val params = buildLayoutParams(generator, view)
        if (BookConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.topMargin = PageGeometry.topOffset
            params.leftMargin = PageGeometry.leftOffset
        }
        return params
    }

    private fun buildLayoutParams(generator: PageLayout, view: View?): LayoutParams {
        val params: LayoutParams?

        val layoutParams = view?.getLayoutParams()
        if (layoutParams is LayoutParams) {
            params = layoutParams
        } else {
            params = null
        }

        // The view's own FrameLayout params are changed in place and returned; a null view or
        // another params type gets a fresh 0 by 0 LayoutParams.
        if (params == null) return LayoutParams(0, 0)

        params.height = generator.getViewHeight()
        params.width = generator.getViewWidth()
        // Tablets showing one page per view take the page height, while the width stays the view
        // width.
        if (isTablet && generator.isOnePagePerView) {
            params.height = generator.getPageHeight()
        }
        return params
    }

    private fun alignRight(view: View?) {
        if (view == null) return

        val params = view.getLayoutParams() as LayoutParams
        params.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        params.width = WRAP_CONTENT
        view.setLayoutParams(params)
    }

    fun setHighlightLayerState(state: Int) {
        if (highlightLayer != null) {
            highlightLayer!!.applyState(state)
        }
    }

    /** Un-reveal: the quizzes hide the right answers and show the stored ones again. */
    fun updateQuiz() {
        if (quizLayer != null) {
            quizLayer!!.reset()
            quizLayer!!.update()
        }
    }

    fun setBlurred(blurred: Boolean) {
        if (blurLayer != null) {
            blurLayer!!.setPageWithBlur(pageIndex, blurred)
        }
    }

    fun setBitmap(bitmap: Bitmap?) {
        if (imageView != null) {
            imageView!!.setImageBitmap(bitmap)
            bitmapLoaded = true
        }
    }

    fun loadLayers() {
        if (drawingView != null) {
            // The canvas reads the page's strokes from FileNames.getPageImageName itself.
            drawingView!!.loadPage(pageIndex)
        }

        if (linkLayer != null) linkLayer!!.loadPage(pageIndex)
        if (quizLayer != null) quizLayer!!.loadPage(pageIndex)
        if (highlightLayer != null) highlightLayer!!.loadPage(pageIndex)

        // With blur enabled the quiz layer is loaded and then hidden, and the blur layer loads the
        // page; the note layer loads in every case.
        if (BookConfig.blurEnabled) {
            if (quizLayer != null) quizLayer!!.setVisibility(View.GONE)
            if (blurLayer != null) blurLayer!!.loadPage(pageIndex)
        }
        if (noteLayer != null) noteLayer!!.loadPage(pageIndex)
    }

    fun applyPadding() {
        val left = PageGeometry.leftOffset
        // Example with offsets 20 and 30: a phone pads 20, 30, 20, 30 and a tablet 20, 0, 20, 0.
        val top =
            if (this.isTablet)
                0
            else
                PageGeometry.topOffset

        // The container is padded only outside landscape, where createLayoutParams uses margins;
        // the layers are padded in every orientation, and the note layer never.
        if (BookConfig.orientation != Configuration.ORIENTATION_LANDSCAPE && container != null) {
            container!!.setPadding(left, top, left, top)
        }

        if (linkLayer != null) linkLayer!!.setPadding(left, top, left, top)
        if (quizLayer != null) quizLayer!!.setPadding(left, top, left, top)
        if (highlightLayer != null) highlightLayer!!.setPadding(left, top, left, top)

        if (BookConfig.blurEnabled) {
            if (blurLayer != null) blurLayer!!.setPadding(left, top, left, top)
        }
    }

    fun clearLayers() {
        if (imageView != null) {
            ImageRecycler.recycle(imageView)
        }
        if (linkLayer != null) {
            linkLayer!!.clearViews()
        }
        if (quizLayer != null) {
            quizLayer!!.clear()
        }
        if (highlightLayer != null) {
            highlightLayer!!.clearViews()
        }
        if (noteLayer != null) {
            noteLayer!!.clear()
        }
        // Only these four are dropped; imageView, container, drawingView and blurLayer keep their
        // references until the next attach or bind replaces them.
        linkLayer = null
        quizLayer = null
        highlightLayer = null
        noteLayer = null

        pageIndex = NO_PAGE
    }

    fun setHighlightState(state: Int) {
        if (highlightLayer != null) {
            highlightLayer!!.updateState(state)
        }
    }

    fun attachPage(generator: PageLayout, root: View) {
        // A new pen canvas is made on every attach and added to the container only when the container
        // exists.
        drawingView = FingerCanvas(context)

        container = root.findViewById(R.id.drawing_container)
        if (container != null) {
            // The container's existing params are resized, then the new canvas is added to it.
            val params = createLayoutParams(generator, container)
            container!!.setLayoutParams(params)
            container!!.addView(drawingView)
        }

        linkLayer = root.findViewById(R.id.link_layer)
        quizLayer = root.findViewById(R.id.quiz_layer)
        highlightLayer = root.findViewById(R.id.highlight_layer)
        blurLayer = root.findViewById(R.id.blur_layer)
        noteLayer = root.findViewById(R.id.note_layer)

        // A reused holder reports no bitmap until setBitmap runs again.
        bitmapLoaded = false
    }

    fun bindImage(generator: PageLayout, root: View) {
        // The thumbnail is fetched for the current pageIndex even when no image view is found.
        val bitmap = generator.getThumbnail(pageIndex)
        imageView = root.findViewById(R.id.page_image)

        if (imageView != null) {
            val params: LayoutParams = buildLayoutParams(generator, imageView)
            imageView!!.setLayoutParams(params)
            imageView!!.setImageBitmap(bitmap)

            if (generator.isTwoPageMode) {
                imageView!!.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        }
    }

    /** Reveal: the page's quizzes show their right answers. */
    fun resetQuizLayer() {
        // Does nothing when there is no quiz layer or it has no quiz links.
        quizLayer?.quizLinks?.forEach { it.showAnswer() }
    }

    fun updatePenPage() {
        if (drawingView != null) {
            drawingView!!.loadPage(pageIndex)
        }
    }

    /**
     * Resizes without the landscape margins that attachPage adds, and leaves the image view and
     * note layer sizes untouched.
     */
    fun updateLayout(generator: PageLayout) {
        if (container != null) {
            container!!.setLayoutParams(buildLayoutParams(generator, container))
        }
        if (linkLayer != null) {
            linkLayer!!.setLayoutParams(buildLayoutParams(generator, linkLayer))
        }
        if (quizLayer != null) {
            quizLayer!!.setLayoutParams(buildLayoutParams(generator, quizLayer))
        }
        if (highlightLayer != null) {
            highlightLayer!!.setLayoutParams(buildLayoutParams(generator, highlightLayer))
        }

        if (BookConfig.blurEnabled) {
            if (blurLayer != null) {
                blurLayer!!.setLayoutParams(buildLayoutParams(generator, blurLayer))
            }
        }
    }

    fun layoutRight() {
        if (imageView != null) {
            // FIT_XY stretches the bitmap to fill the view; every layer and the pen container then
            // move to the right edge with the image.
            imageView!!.scaleType = ScaleType.FIT_XY
        }

        alignRight(imageView)
        alignRight(linkLayer)
        alignRight(quizLayer)
        alignRight(highlightLayer)
        alignRight(blurLayer)
        alignRight(container)
    }

    /**
     * Same as layoutRight but against the left edge.
     */
    fun layoutLeft() {
        if (imageView != null) {
            imageView!!.scaleType = ScaleType.FIT_XY
        }

        alignLeft(imageView)
        alignLeft(linkLayer)
        alignLeft(quizLayer)
        alignLeft(highlightLayer)
        alignLeft(blurLayer)
        alignLeft(container)
    }

    fun layoutCenter() {
        if (imageView == null) return

        val params = imageView!!.getLayoutParams() as LayoutParams
        // Only the image moves: tablets pin it to the top, phones centre it, and the layers keep
        // their gravity.
        params.gravity = if (isTablet) Gravity.TOP else Gravity.CENTER

        imageView!!.setLayoutParams(params)
    }

    companion object {
        private const val NO_PAGE = -1
    }
}
