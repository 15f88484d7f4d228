/*
 * Serves book pages to a ViewPager, reusing three SlideHolder objects for all positions: a
 * position uses the holder at position mod 3, and a layout is inflated into it only when that
 * holder is not already showing the position. The adapter keeps view-wide flags (highlight, panel,
 * note, quiz group visibility and selected group) and applies them to every live holder when they
 * change and to each newly inflated page. These flags can be saved and restored through
 * QuizPageState. Methods that act on the visible page find holders by matching their left or right
 * page number against settings.currentPage. Scroll view heights come from computeHeight, which
 * depends on the panel and note flags and bottomInset.
 */
package com.taldaro.viewer.main.slider

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import com.taldaro.view.LockableScrollView
import com.taldaro.view.PinchListeners
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.PageGeometry
import com.taldaro.viewer.R
import com.taldaro.viewer.quiz.BaseQuizView
import com.taldaro.viewer.supplement.SupplementViewHelper
import com.taldaro.viewer.util.PageLayout
import com.taldaro.viewer.view.DrawingView
import java.util.ArrayList

class SliderAdapter(context: Context) : PagerAdapter() {
    private val settings: PageLayout = PageLayout.getInstance()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Computed once at construction, so a later change to pagesPerView or totalPage does not
     * change getCount.
     */
    private val pageCount: Int = computePageCount()
    val pageHolders = Array(PAGE_COUNT) { SlideHolder(context) }
    private val bannerHeight: Int = SupplementViewHelper.getSupplementHeight()
    private var bottomInset: Int = 0
    /**
     * Maps a quiz group type to whether that group is currently shown.
     */
    private var quizGroupFlags: SparseBooleanArray = SparseBooleanArray()
    private var highlighted: Boolean = false
    /**
     * -1 means no group has been selected yet; instantiateItem then finds no flag for it unless -1
     * was put into quizGroupFlags.
     */
    private var selectedGroupType: Int = -1

    private val scrollTaskQueue: ScrollRestorer = ScrollRestorer()

    @LayoutRes
    private var fullStyle: Int = R.layout.slider_page_full
    var isNoteOpen: Boolean = false
        private set
    var isPanelOpen: Boolean = false
        private set
    @LayoutRes
    private var normalStyle: Int = R.layout.slider_page_normal

    /**
     * Snapshot of the flags in the same field order that applyPreferences reads back, where
     * revealed, sunk and risen hold highlighted, isPanelOpen and isNoteOpen.
     */
    val preferences: QuizPageState
        get() = QuizPageState(
            highlighted,
            isPanelOpen,
            isNoteOpen,
            quizGroupFlags,
            selectedGroupType
        )

    /**
     * Only stores the values; holders that already exist are not updated, so the flags affect
     * pages inflated afterwards and later height calculations.
     */
    fun applyPreferences(preferences: QuizPageState) {
        highlighted = preferences.revealed
        isPanelOpen = preferences.sunk
        isNoteOpen = preferences.risen
        quizGroupFlags = preferences.quizGroupVisibility
        selectedGroupType = preferences.lastQuizGroupType
    }

    @LayoutRes
    private fun pickLayoutRes(mode: Int): Int {
        // Mode 1 or one page per view uses normalStyle; every other case uses fullStyle.
        return if (mode != 1 && !settings.isOnePagePerView)
            fullStyle
        else
            normalStyle
    }

    /**
     * With two pages per view and 7 pages the result is 7/2 + 7%2 = 4 left to right, and 7/2 + 1 =
     * 4 otherwise. With 8 pages it is 4 left to right but 5 otherwise.
     */
    private fun computePageCount(): Int {
        val ppv = settings.pagesPerView
        var result = BookConfig.totalPage

        if (ppv == 2) {
            result = if (BookConfig.leftToRight)
                result / ppv + result % ppv
            else
                result / ppv + 1
        }
        return result
    }

    /**
     * Returns the first holder whose left page matches, or whose right page matches when mode is
     * 2; -1 when none does. Callers pass pagesPerView as the mode.
     */
    private fun findHolderIndex(pageNo: Int, mode: Int): Int {
        for (i in 0 until PAGE_COUNT) {
            when {
                pageHolders[i].getLeftPage() == pageNo -> return i
                pageHolders[i].getRightPage() == pageNo && mode == 2 -> return i
            }
        }
        return -1
    }

    /**
     * Also sets the flag that makes instantiateItem call clearSlides on pages inflated later.
     */
    fun enableHighlight() {
        for (holder in pageHolders) {
            holder.clearSlides()
        }
        highlighted = true
    }

    fun disableHighlight() {
        for (holder in pageHolders) {
            holder.releaseSlides()
        }
        highlighted = false
    }

    fun setPagesActive(active: Boolean) {
        for (holder in pageHolders) {
            holder.setSlidesVisible(active)
        }
    }

    fun refreshAll() {
        for (holder in pageHolders) {
            holder.refreshDrawing()
        }
    }

    /**
     * Applies the group to every holder and records it both as the selected group and as shown, so
     * newly inflated pages repeat it.
     */
    fun selectPage(groupType: Int) {
        for (holder in pageHolders) {
            holder.setHighlightLayerState(groupType)
        }
        selectedGroupType = groupType
        quizGroupFlags.put(groupType, true)
    }

    /**
     * selectedGroupType is left unchanged; only the shown flag goes false, which stops new pages
     * from applying the group.
     */
    fun clearQuizGroup(groupType: Int) {
        for (holder in pageHolders) {
            holder.setHighlightState(groupType)
        }
        quizGroupFlags.put(groupType, false)
    }

    val isZoomed: Boolean
        get() {
            // The first holder on the current left page that has a zoom layout decides; a scale
            // above the threshold counts as zoomed.
            val pageNo = settings.currentPage
            for (holder in pageHolders) {
                if (holder.getLeftPage() == pageNo) {
                    val zoom = holder.zoomLayout
                    if (zoom != null) {
                        return zoom.getCurrentScale() > PinchListeners.scaleThreshold
                    }
                }
            }
            return false
        }

    fun getQuizzes(position: Int): List<BaseQuizView> {
        val quizzes = ArrayList<BaseQuizView>()
        for (holder in pageHolders) {
            quizzes.addAll(holder.getQuizLinks(position))
        }
        return quizzes
    }

    fun attachDrawingView(drawingView: DrawingView) {
        val pageNo = settings.currentPage
        val id = findHolderIndex(pageNo, settings.pagesPerView)
        if (id >= 0) {
            pageHolders[id].enableDrawing(drawingView)
        }
    }

    fun detachDrawingView(drawingView: DrawingView) {
        val pageNo = settings.currentPage
        val id = findHolderIndex(pageNo, settings.pagesPerView)
        if (id >= 0) {
            pageHolders[id].disableDrawing(drawingView)
        }
    }

    fun setPageBitmap(position: Int, pgImage: Bitmap?) {
        // Null or recycled bitmaps are ignored; otherwise every holder receives the bitmap along
        // with its position.
        if (pgImage != null && !pgImage.isRecycled) {
            for (holder in pageHolders) {
                holder.setPageBitmap(position, pgImage)
            }
        }
    }

    fun getRightPage(idx: Int): Int {
        // Uses the same position mod 3 mapping as instantiateItem.
        return pageHolders[idx % PAGE_COUNT].getRightPage()
    }

    fun getPageNumber(index: Int): Int {
        return pageHolders[index % PAGE_COUNT].getLeftPage()
    }

    /**
     * Acts on holders whose left or right page is the current page.
     */
    fun setScrollEnabled(enabled: Boolean) {
        val pageNo = settings.currentPage
        for (holder in pageHolders) {
            if (holder.getLeftPage() == pageNo || holder.getRightPage() == pageNo) {
                val sv = holder.scrollView
                sv?.setScrollEnabled(enabled)
            }
        }
    }

    fun setChildDraggingAll(drag: Boolean) {
        val pageNo = settings.currentPage
        for (holder in pageHolders) {
            if (holder.getLeftPage() == pageNo || holder.getRightPage() == pageNo) {
                val sv = holder.scrollView
                sv?.setChildDragging(drag)
            }
        }
    }

    fun setNoteOpen(open: Boolean) {
        val pageNo = settings.currentPage
        // Set before computeHeight runs below, so the new height already includes the note state.
        isNoteOpen = open
        // The holder is the one that currently shows this page, found the same way as for the
        // drawing view.
        val idx = findHolderIndex(pageNo, settings.pagesPerView)
        if (idx >= 0 && pageHolders[idx].scrollView != null) {
            // The current holder's params object gets the new height and is then assigned to every
            // holder's scroll view, so all of them share that one instance.
            var params = pageHolders[idx].scrollView?.layoutParams
            if (params != null) {
                params.height = computeHeight()
            }
            for (holder in pageHolders) {
                holder.scrollView?.layoutParams = params
            }
        }
    }

    fun setPanelOpen(open: Boolean) {
        val pageNo = settings.currentPage
        isPanelOpen = open
        val idx = findHolderIndex(pageNo, settings.pagesPerView)
        if (idx >= 0 && pageHolders[idx].scrollView != null) {
            // Opening waits 380 ms before resizing; closing posts at once. updateHeights reads
            // isPanelOpen when it runs, not when it is posted.
            val delayMillis: Long = if (isPanelOpen) 380 else 0

            pageHolders[idx].scrollView?.postDelayed({ updateHeights() }, delayMillis)
        }
    }

    fun setFullStyle(@LayoutRes resId: Int) {
        fullStyle = resId
    }

    fun setNormalStyle(@LayoutRes resId: Int) {
        normalStyle = resId
    }

    fun setBottomInset(bottomInset: Int) {
        this.bottomInset = bottomInset
    }

    fun scrollToPosition(index: Int, y: Int) {
        val sv = pageHolders[index % PAGE_COUNT].scrollView
        if (sv != null) {
            // diff = y - computeHeight() - scrollY + topOffset; with y 2000, height 1500, scrollY
            // 200 and topOffset 50 it is 350, so the view scrolls 350 down. A zero or negative
            // diff does nothing.
            var diff = y
            val ss = sv.scrollY
            diff -= computeHeight()
            diff -= ss
            diff += PageGeometry.topOffset

            if (diff > 0) {
                // Posted to the scroll view's queue instead of scrolling immediately.
                sv.post { scrollBy(sv, diff) }
            }
        }
    }

    private fun scrollBy(sv: LockableScrollView, y: Int) {
        sv.smoothScrollBy(0, y)
    }

    /**
     * Unlike setNoteOpen, each holder keeps its own params object and gets the new height.
     */
    private fun updateHeights() {
        for (holder in pageHolders) {
            if (holder.scrollView != null) {
                val params = holder.scrollView?.layoutParams

                params?.height = computeHeight()
                holder.scrollView?.layoutParams = params
            }
        }
    }

    private fun computeHeight(): Int {
        // With displayHeight 1000, bannerHeight 100 and topOffset 40, an open panel gives 1000 -
        // 100 + 40 + 60 = 1000; an open note with bottomInset 30 then adds 40 and subtracts 30,
        // giving 1010.
        var height = PageGeometry.displayHeight
        if (isPanelOpen) {
            height = height - bannerHeight + PageGeometry.topOffset + 60
        }
        if (isNoteOpen) {
            height += PageGeometry.topOffset
            height -= bottomInset
        }
        return height
    }

    fun onPageScrolled(position: Int, offsetPixels: Float) {
        // Stores the latest position and offset, then has the restorer run advanceIfReady later.
        scrollTaskQueue.setPendingScroll(position, offsetPixels.toInt())
        scrollTaskQueue.postDelayed { this.advanceIfReady() }
    }

    private fun advanceIfReady() {
        // Runs only when two-page mode and one page per view are both set and a scroll is pending.
        if (!settings.isTwoPageMode || !settings.isOnePagePerView) return
        if (!scrollTaskQueue.isPending) return

        // A negative pending page gives a negative remainder, which the check below skips.
        val idx = scrollTaskQueue.pendingPage % PAGE_COUNT
        if (idx >= 0) {
            scrollTaskQueue.setScroller(pageHolders[idx].scrollView)
            scrollTaskQueue.scheduleScroll()
        }
    }

    override fun getCount(): Int {
        return pageCount
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mode = settings.layoutMode
        val pageRes = pickLayoutRes(mode)

        val idx = position % PAGE_COUNT
        // A holder already showing this position is returned as is, without inflating or adding
        // its root again.
        if (pageHolders[idx].currentPage != position) {
            val pageView = inflater.inflate(pageRes, container, false)
            val holder = pageHolders[idx]
            holder.showPages(pageView, position, settings.pagesPerView)
            holder.setupScrollView(computeHeight())
            holder.setupZoom(mode)
            // One page per view uses the single-page update; otherwise both pages are updated.
            if (settings.isOnePagePerView) {
                holder.updateSinglePage(settings)
            } else if (!settings.isOnePagePerView) {
                holder.updatePages(settings)
            }

            // Reapplies the adapter-wide flags so a fresh page matches the pages already shown.
            if (highlighted) {
                holder.clearSlides()
            }
            // A newly inflated page repeats the selected quiz group only if that group is still
            // flagged as shown.
            if (quizGroupFlags.get(selectedGroupType, false)) {
                holder.setHighlightLayerState(selectedGroupType)
            }

            container.addView(holder.root)
        }

        return pageHolders[idx].root
    }

    override fun getItemPosition(item: Any): Int {
        // Makes the pager treat every item as changed, so notifyDataSetChanged destroys and
        // rebuilds all pages.
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View

        val idx = position % PAGE_COUNT
        // Resets the holder only if it still shows this position; a holder already reused for a
        // position three away keeps its state. The view is removed in either case.
        if (pageHolders[idx].currentPage == position) {
            pageHolders[idx].currentPage = -1
            pageHolders[idx].reset()
        }
        container.removeView(view)
    }

    val currentView: View?
        get() {
            // Returns the root of the first holder whose left page is the current page, or null if
            // none matches.
            val pageNo = settings.currentPage
            for (holder in pageHolders) {
                if (holder.getLeftPage() == pageNo) {
                    return holder.root
                }
            }
            return null
        }

    companion object {

        /**
         * Number of reused holders; positions that differ by a multiple of three share one holder.
         */
        private const val PAGE_COUNT = 3
    }
}
