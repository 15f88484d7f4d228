package viewer.focus

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.taldaro.view.LockableScrollView
import com.taldaro.view.PinchPageLayout
import com.taldaro.viewer.focus.PageArea
import com.taldaro.viewer.layer.LinkLayer
import com.taldaro.viewer.layer.QuizLayer
import com.taldaro.viewer.pen.PenView
import com.taldaro.viewer.view.DrawingView2

/**
 * 레이아웃 크기 변경, 드로잉 시작/중단 시 스크롤/페이지 레이아웃 조작을 캡슐화한다.
 */
class FocusHolder {
    /** 포커스 대상 영역 */
    var focus: PageArea? = null

    /** 페이지 이미지 뷰 */
    var imageView: ImageView? = null

    /** 페이지 스크롤 뷰 */
    var scrollView: LockableScrollView? = null

    /** 페이지 레이아웃 */
    var pageLayout: PinchPageLayout? = null

    /** 링크 레이어 */
    var linkLayer: LinkLayer? = null

    /** 퀴즈 레이어 */
    var quizLayer: QuizLayer? = null

    /** 프레임 레이아웃 */
    var frameLayout: FrameLayout? = null

    /** 펜 오버레이 */
    var pen: PenView? = null

    /** 기본값 -1 */
    var width: Int = -1

    /** 기본값 -1, 레이어 갱신 시 포커스 영역과 함께 전달된다 */
    var height: Int = -1

    /** 프레임 레이아웃을 페이지 레이아웃에 맞춘다 */
    private fun fitFrameToPage(holder: FocusHolder) {
        // Returns without change when no frame is set. If a frame is set, pageLayout must be set
        // too, or this throws.
        val frameLayout = holder.frameLayout ?: return
        val pageLayout = holder.pageLayout!!
        // The frame gets the page's inner area. For example, width 1000 with 20 padding on each
        // side gives 960.
        val contentWidth = pageLayout.width - pageLayout.paddingLeft - pageLayout.paddingRight
        val contentHeight = pageLayout.height - pageLayout.paddingTop - pageLayout.paddingBottom
        frameLayout.setLayoutParams(applyLayoutSize(frameLayout, contentWidth, contentHeight))
    }

    /** 뷰 크기를 지정한다 */
    private fun applyLayoutSize(view: View, width: Int, height: Int): ViewGroup.LayoutParams {
        // Changes the view's existing params in place and returns the same object, so
        // setLayoutParams below reapplies them and requests a new layout.
        return view.layoutParams.also { params ->
            params.width = width
            params.height = height
        }
    }

    /** 스크롤 보정량을 적용한다 */
    private fun scrollDelta(holder: FocusHolder, contentHeight: Int, viewHeight: Int) {
        holder.scrollView?.smoothScrollBy(0, contentHeight - viewHeight)
    }

    /** 그리기 시작 시 스크롤과 터치를 잠근다 */
    fun startDrawing(drawingView: DrawingView2) {
        // Scrolling and page touch are locked before the drawing view attaches, so the first
        // stroke is not taken as a scroll or pinch.
        scrollView?.setDrawing(true)
        pageLayout?.setInterrupt(true)
        frameLayout?.let { drawingView.attachTo(it) }
    }

    /** 그리기 종료 시 스크롤과 터치를 복원한다 */
    fun stopDrawing(drawingView: DrawingView2) {
        scrollView?.setDrawing(false)
        pageLayout?.setInterrupt(false)
        // Runs even when no frame is set, unlike attach in startDrawing.
        drawingView.detach()
    }

    /** 페이지 뷰들의 크기를 지정한다 */
    fun resize(width: Int, height: Int) {
        imageView?.let { it.setLayoutParams(applyLayoutSize(it, width, height)) }
        quizLayer?.let { it.setLayoutParams(applyLayoutSize(it, width, height)) }
        linkLayer?.let { it.setLayoutParams(applyLayoutSize(it, width, height)) }
        pen?.resize(width, height)
        // -1 is MATCH_PARENT. The frame fills its parent first, and the posted step below shrinks
        // it once the page has measured its size.
        frameLayout?.let { it.setLayoutParams(applyLayoutSize(it, -1, -1)) }
        // 레이아웃이 끝난 뒤 프레임을 페이지 콘텐츠 영역에 맞춘다.
        frameLayout?.let { it.post { fitFrameToPage(this) } }
    }

    /** 리사이즈 후 레이어를 비우고 다시 채운다 */
    fun updateLayers(width: Int, height: Int) {
        // The loaders below get the stored height property and the focus area, not the height
        // argument. resize does not update that property.
        resize(width, height)
        quizLayer?.clear()
        linkLayer?.clearViews()
        // The layers are cleared before loading, so a reload replaces old items rather than adding
        // to them.
        focus?.let { quizLayer?.loadQuizzes(this.height, it) }
        focus?.let { linkLayer?.loadPageWithArea(it.pageIndex, it) }
    }

    /** 첫 값이 더 크면 그 차이만큼 스크롤한다 */
    fun scrollIfOverflow(contentHeight: Int, viewHeight: Int) {
        // Scrolls only on a positive overflow. For example, content 1200 and view 1000 scroll 200
        // down, and equal or smaller content does nothing.
        if (contentHeight - viewHeight > 0) {
            val view = scrollView ?: return
            // Posted so the scroll runs after the pending layout pass.
            view.post { scrollDelta(this, contentHeight, viewHeight) }
        }
    }
}
