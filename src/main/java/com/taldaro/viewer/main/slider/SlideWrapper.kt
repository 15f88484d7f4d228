/*
 * Hosts the book's pages in a lockable ViewPager and keeps page position, preloading and overlay
 * state in step with the event bus. attach() inflates the pager, installs a SliderAdapter and
 * registers on the bus, and release() undoes all of that. Page changes go from the pager's
 * listener to PageLayout and PageLoader, and from there to bus events. Swipe-end gestures in
 * two-page mode rebuild the adapter with a new pages-per-view count. Touch, drawing, drag and lock
 * events switch adapter and pager flags so that gestures inside a page are not taken as page
 * turns.
 */
package com.taldaro.viewer.main.slider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.fenvezo.wrapper.EventBus
import com.taldaro.view.LockableViewPager
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.PageGeometry
import com.taldaro.viewer.R
import com.taldaro.viewer.blind.BlindModeSettings
import com.taldaro.viewer.main.SlideBase
import com.taldaro.viewer.quiz.group.QuizGroup
import com.taldaro.viewer.util.PageLayout
import com.taldaro.viewer.util.PageLoader
import com.taldaro.viewer.view.DrawingView
import com.squareup.otto.Subscribe
import device.DeviceUtils
import app.viewer.state.ExerciseEvents
import app.viewer.state.IdEvents
import app.viewer.state.MediaStates
import app.viewer.state.PageViewState
import app.viewer.state.QuizStates
import app.viewer.state.ViewModeEvents
import app.viewer.state.ViewTargets

/**
 * The wrapper listens for touches on its own pager and forwards each one to the pager itself. The
 * root group is emptied on release, so it should hold nothing else.
 */
@SuppressLint("ClickableViewAccessibility")
class SlideWrapper(
    context: Context,
    private val root: ViewGroup,
) : SlideBase(),
    View.OnTouchListener {
        /**
         * Replaced wholesale by onSwipeEnd and nulled by release, so every use goes through a null
         * check.
         */
        var pagerAdapter: SliderAdapter? = null
        private var pagerV: LockableViewPager? = null

        /**
         * Last ViewPager scroll state reported to the listener. slideToCenter compares it with 1,
         * which is SCROLL_STATE_DRAGGING, and onSwipeEnd preloads only while it is
         * SCROLL_STATE_IDLE.
         */
        private var state = 0

        private var isDrawing = false
        /**
         * Set at the end of attach's setup and cleared by release. It makes release a no-op when
         * nothing was attached, so the bus is never unregistered without a matching register.
         */
        private var isAttached = false
        private val isTablet: Boolean
        private val isLargeScreen: Boolean

        /**
         * Target page of the latest waitOtherThread call. The delayed runnable reads it when it
         * runs, not when it is posted, so a newer call moves the target of a preload that is still
         * pending.
         */
        private var toGo = -1

        /**
         * Cleared when a delayed preload is scheduled and set again by a drag. A preload whose
         * delay ends after the user has started dragging does nothing.
         */
        private var readyToSwipe = true

        init {
            isTablet = DeviceUtils.isTablet(context)
            // Compares the device's screen size with the XLARGE screen-layout constant, so only
            // extra-large layouts count.
            isLargeScreen = DeviceUtils.getScreenSize(context) >= android.content.res.Configuration.SCREENLAYOUT_SIZE_XLARGE
        }

        private val c: Context = context
        /**
         * Both singletons are read through null-safe calls, and every method that needs one either
         * returns early or skips its work when it is null.
         */
        private val pageTimer = PageLoader.getInstance()

        private val pageManager = PageLayout.getInstance()

        /**
         * Picks the page under a touch. With two pages per view, x to the left of the pager's
         * midpoint gives the adapter's left page number and x to the right gives its right page.
         * For example, with a 1000 px width, x=300 gives the left page. Without a pager it returns
         * -1.
         */
        private fun getTargetPage(
            viewCount: Int,
            currentX: Float,
        ): Int {
            val viewPager = pagerV ?: return -1
            val currentPage = viewPager.currentItem
            return if (viewCount == 2) {
                val slider = pagerAdapter
                if (viewPager.width / 2f > currentX) {
                    slider?.getPageNumber(currentPage) ?: currentPage
                } else {
                    slider?.getRightPage(currentPage) ?: currentPage
                }
            } else {
                currentPage
            }
        }

        override fun getOverlayView(): View? = pagerAdapter?.currentView

        /**
         * On tablets, schedules preloading of the spreads one view ahead and one behind, after
         * PAGE_DELAY ms. It runs only if no drag has begun since and shouldPreload still holds
         * then.
         */
        private fun waitOtherThread(target: Int) {
            val manager = pageManager ?: return
            if (isTablet) {
                readyToSwipe = false
                toGo = target
                pagerV?.postDelayed(
                    {
                        if (!readyToSwipe && shouldPreload()) {
                            preloadPages(toGo + manager.pagesPerView)
                            preloadPages(toGo - manager.pagesPerView)
                        }
                    },
                    PAGE_DELAY.toLong(),
                )
            }
        }

        /**
         * Converts a page index to a pager item and moves there. With 2 pages per view, index 5
         * gives item 2 left-to-right and item 2 + 1 = 3 right-to-left. With recover set, it checks
         * after 480 ms whether the adapter still has no current view and, if so, forces a data
         * refresh.
         */
        private fun requestPage(
            pageIndex: Int,
            recover: Boolean,
        ) {
            val manager = pageManager
            manager?.also {
                val pagesPerView = it.pagesPerView
                var currentPage = pageIndex / pagesPerView
                if (!BookConfig.leftToRight) {
                    currentPage += pageIndex % pagesPerView
                }

                // Only the initial page is reported to the loader at once; other pages are
                // reported by onPageSelected when the pager settles.
                if (pageIndex == INITIAL_PAGE) {
                    pageTimer?.sendPageMessage(2000, pageIndex)
                }
                pagerV?.setCurrentItem(currentPage)
                if (recover) {
                    pagerV?.postDelayed(
                        {
                            val viewPager = pagerV
                            if (viewPager != null && viewPager.currentItem == pageIndex &&
                                pagerAdapter?.currentView == null
                            ) {
                                pagerAdapter?.notifyDataSetChanged()
                            }
                        },
                        480L,
                    )
                }
            }
        }

        /**
         * Queues delayed load messages for pages inside 0 until totalPage. In two-page mode the
         * following page is queued 16 ms after the target. Any other pages-per-view value queues
         * nothing.
         */
        private fun preloadPages(targetPage: Int) {
            val frontPage = targetPage + 1
            val pagesPerView = pageManager?.pagesPerView
            if (pagesPerView == 2) {
                if (frontPage >= 0 && frontPage < BookConfig.totalPage) {
                    pageTimer?.sendDelayedPageMessage(
                        2001,
                        frontPage,
                        PAGE_PRELOAD_TIME + 16,
                    )
                }
                if (targetPage >= 0 && targetPage < BookConfig.totalPage) {
                    pageTimer?.sendDelayedPageMessage(
                        2001,
                        targetPage,
                        PAGE_PRELOAD_TIME,
                    )
                }
            } else if (pagesPerView == 1) {
                if (targetPage >= 0 && targetPage < BookConfig.totalPage) {
                    pageTimer?.sendDelayedPageMessage(
                        2001,
                        targetPage,
                        PAGE_PRELOAD_TIME,
                    )
                }
            }
        }

        /**
         * True for tablets in one-page view or extra-large screens in paired view. The && binds
         * before the ||.
         */
        private fun shouldPreload(): Boolean =
            isTablet && pageManager?.isOnePagePerView == true ||
                isLargeScreen && pageManager?.isPairedView == true

        /*
                   Viewer Attachment
        */

        override fun release() {
            // Detaches the listeners and adapter before dropping the pager reference, so the pager
            // keeps no callbacks into a released wrapper.
            if (isAttached) {
                pagerAdapter = null
                pagerV?.apply {
                    setOnTouchListener(null)
                    setOnPageChangeListener(null)
                    adapter = null
                }
                pagerV = null
                root.removeAllViews()

                EventBus.unregister(this)
            }
            isAttached = false
            isDrawing = false
        }

        /*
            Viewer Slider Setting
        */

        override fun attach() {
            // Everything after this depends on the layout singleton; without it the wrapper stays
            // unattached.
            val layoutManager = pageManager ?: return
            val target = layoutManager.currentPage

            // Inflating with root as parent attaches the layout, so the returned view is the root
            // and the lookup below searches it.
            val curr = LayoutInflater.from(c).inflate(R.layout.slide_wrapper, root)
            state = ViewPager.SCROLL_STATE_IDLE

            pagerAdapter = SliderAdapter(c)

            pagerV = curr?.findViewById(R.id.slide_pager)
            pagerV?.apply {
                // The item is set before the adapter exists and is set again by requestPage below,
                // which converts the page index into a pager item.
                setCurrentItem(target)
                adapter = pagerAdapter
                offscreenPageLimit = 1
                setOnTouchListener(this@SlideWrapper)
                addOnPageChangeListener(pageChangeListener)

                // Size the pager once it has been attached.
                post { resizePager() }
            }

            // Marked as attached before the page requests, so touches forwarded during setup reach
            // the pager.
            isAttached = true

            requestPage(target, false)
            preloadPages(target)
            waitOtherThread(target)
            // The first page reaches no page-selected callback at start-up, so its state is posted
            // here directly.
            if (target == 0) {
                EventBus.post(PageViewState.PagePerViewState(layoutManager.pagesPerView, target))
            }
            // Registered last, so bus events do not arrive before the pager and adapter exist.
            EventBus.register(this)
        }

        /**
         * Gathers matching exercise views from every layer of every page holder. Null holders or
         * layers add nothing, and the result is empty when no adapter is attached.
         */
        override fun getQuizGroups(exerciseId: String): List<QuizGroup> {
            val result = mutableListOf<QuizGroup>()
            pagerAdapter?.pageHolders?.forEach { holder ->
                holder?.getPageLayers()?.forEach { backing ->
                    (backing?.findExerciseViews(exerciseId) ?: listOf()).also {
                        result.addAll(it)
                    }
                }
            }
            return result
        }

        override fun setPageBitmap(
            page: Int,
            bmp: Bitmap,
        ) {
            pagerAdapter?.setPageBitmap(page, bmp)
        }

        override fun clearPageCache() {
            pagerAdapter?.refreshAll()
        }

        override fun updatePageWindow(pageCount: Int) {
            pagerAdapter?.scrollToPosition(pagerV?.currentItem ?: 0, pageCount)
        }

        /**
         * Turns a finished two-page swipe gesture into a pages-per-view change. It does nothing
         * while a note is open, the page is zoomed or drawing is active.
         */
        override fun onSwipeEnd(
            currX: Float,
            dist: Float,
        ) {
            val config = pageManager ?: return
            if (!config.isTwoPageMode) return
            val adapter = pagerAdapter ?: return
            if (adapter.isNoteOpen || adapter.isZoomed || isDrawing) return

            val scale = PageGeometry.contentToViewScale
            val target = getTargetPage(config.pagesPerView, currX)
            // The value returned by togglePagesPerView is used as the new view count for clamping,
            // for the stored current page and for the posted event.
            val viewCount = (config.togglePagesPerView())
            val prefs = adapter.preferences ?: return

            val wrapTo = prefs.clampPageIndex(viewCount, target)
            // Stores the first page of the chosen view. Clamped item 3 with 2 pages per view
            // stores page 6.
            config.setCurrentPage(wrapTo * viewCount)

            // Rebuild the adapter with the current preferences, then swap it into the pager.
            val newAdapter = SliderAdapter(c)
            newAdapter.applyPreferences(prefs)
            newAdapter.onPageScrolled(wrapTo, dist * scale)
            pagerAdapter = newAdapter

            pagerV?.apply {
                // Clearing the adapter first makes the pager drop the views it built from the old
                // adapter before the new one is installed.
                this.adapter = null
                this.adapter = pagerAdapter
                setCurrentItem(wrapTo)
            }

            if (prefs.sunk) {
                pagerAdapter?.setPanelOpen(true)
            }
            // While the pager is still scrolling, preloading is left to the idle callback in the
            // page listener.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                val leftTo = if (config.isOnePagePerView) wrapTo else config.leftPageIndex
                preloadPages(leftTo)
                waitOtherThread(leftTo)
            }

            EventBus.post(ViewModeEvents.PagePerViewChange(viewCount))
        }

        /*
                Viewer Page Control
         */

        private val pageChangeListener = SlidePageListener()

        /**
         * Converts the pager's scroll and selection callbacks into preloads, page-loader messages
         * and bus events.
         */
        private inner class SlidePageListener : ViewPager.OnPageChangeListener {
            // The same what-code is used to post and remove the center message, so each scroll
            // callback cancels any message still pending.
            private val id = 0

            @SuppressLint("HandlerLeak")
            private val messageHandler: Handler = SlidePageHandler()

            private inner class SlidePageHandler : Handler() {
                override fun handleMessage(msg: Message) {
                    if (msg.what == id) {
                        EventBus.post(PageViewState.PagePerViewState(2, BookConfig.totalPage))
                    }
                }
            }

            // True while dragging with zero offset on item (totalPage - 1) / 2. With 11 pages that
            // is item 5.
            private fun slideToCenter(
                targetPage: Int,
                offset: Float,
            ): Boolean =
                targetPage == (BookConfig.totalPage - 1) / 2 && offset == 0f && state == 1

            // Each scroll callback cancels the pending message, so it fires only when the centred
            // drag state lasts PAGE_PRELOAD_TIME ms without another scroll callback.
            override fun onPageScrolled(
                p: Int,
                offset: Float,
                offsetPixels: Int,
            ) {
                messageHandler.removeMessages(id)
                if (pageManager?.isPairedView == true && slideToCenter(p, offset)) {
                    messageHandler.sendEmptyMessageDelayed(id, PAGE_PRELOAD_TIME.toLong())
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // On settle, preloads from the current item in one-page view, or from the layout's
                // left page index otherwise.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    pageManager?.also {
                        val target =
                            when {
                                it.isOnePagePerView -> pagerV?.currentItem ?: 0

                                else -> it.leftPageIndex
                            }
                        preloadPages(target)
                        waitOtherThread(target)
                    }
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // A new drag cancels any preload that waitOtherThread has scheduled but not
                    // yet run.
                    readyToSwipe = true
                }
                // Stored after the branches, so onSwipeEnd and slideToCenter see the newest scroll
                // state.
                this@SlideWrapper.state = state
            }

            override fun onPageSelected(p: Int) {
                // p is the pager item; convert it to a page index.
                pageManager?.also {
                    val viewCount = it.pagesPerView
                    var target = p * viewCount
                    // In paired right-to-left mode, items after the first are shifted back one
                    // page. Item 3 with 2 pages per view gives 6 - 1 = 5.
                    if (it.isPairedView && target > 0 && !BookConfig.leftToRight) {
                        target -= 1
                    }
                    pageTimer?.sendPageMessage(2000, target)
                    EventBus.post(PageViewState.PagePerViewState(viewCount, target))
                }
            }
        }

        /*
                Viewer Listeners
         */

        override fun onTouch(v: View, me: MotionEvent): Boolean {
            // Every event is consumed by returning true. Forwarding to the pager happens only
            // while attached.
            if (isAttached) {
                pagerV!!.onTouchEvent(me)
            }
            return true
        }

        override fun onFocusChanged(isOpen: Boolean) {
            super.onFocusChanged(isOpen)
            pagerAdapter?.setNoteOpen(isOpen)
        }

        override fun onKeyboardHeightChanged(height: Int) {
            super.onKeyboardHeightChanged(height)
            pagerAdapter?.setBottomInset(height)
        }

        override fun onLockChanged(isLocked: Boolean) {
            super.onLockChanged(isLocked)
            pagerAdapter?.setPanelOpen(isLocked)
        }

        /**
         * Sizes the pager to the display dimensions in PageGeometry. Assigning the layout params
         * again makes the view request a new layout.
         */
        override fun resizePager() {
            pagerV?.also {
                val param = it.layoutParams
                param?.apply {
                    width = PageGeometry.displayWidth
                    height = PageGeometry.displayHeight
                    it.layoutParams = this
                }
            }
        }

        @Subscribe
        override fun onDrawingCompleted(draw: ViewTargets.DrawingViewHolder) {
            // Drawing ended: the pages' strokes are saved and paging is re-enabled.
            // isDrawing is cleared even without a view.
            draw.drawingView?.also {
                // The cast throws if the event carries a view of another type.
                pagerAdapter?.detachDrawingView(it as DrawingView)
                pagerV?.setDrawing(false)
            }
            isDrawing = false
        }

        @Subscribe
        override fun onDrawingLoad(draw: ViewTargets.EmptyViewTarget) {
        }

        @Subscribe
        override fun onDrawingStart(draw: ViewTargets.DrawingViewTarget) {
            // Drawing started: the pages' canvases join the view and pager swiping is suspended,
            // so strokes are not read as page swipes.
            draw.drawingView?.also {
                pagerAdapter?.attachDrawingView(it as DrawingView)
                pagerV?.setDrawing(true)
            }
            isDrawing = true
        }

        @Subscribe
        fun onExerciseFocusViewClosed(refresh: QuizStates.QuizPageNumbers) {
            // Page 0 and negative indices are ignored. Other pages are requested, with the refresh
            // check, only when they are not already visible.
            if (refresh.pageIndex > 0) {
                pageManager?.also {
                    if (!it.isPageVisible(refresh.pageIndex)) {
                        requestPage(refresh.pageIndex, true)
                    }
                }
            }
        }

        @Subscribe
        fun onHideQuizGroups(event: QuizStates.QuizTypeState) {
            pagerAdapter?.clearQuizGroup(event.type)
        }

        @Subscribe
        fun onLayoutBlur(event: BlindModeSettings.BlurState) {
            pagerAdapter?.setPagesActive(event.blurring)
        }

        @Subscribe
        fun onLockStateChanged(e: PageViewState.LockState?) {
            // A locked state disables paging, and an unlocked one enables it again.
            e?.also { pagerV?.setPagingEnabled(!it.locked) }
        }

        @Subscribe
        fun onNoteDragStart(e: IdEvents.NoteDragStart?) {
            // Drag start and stop set and clear the same flag on every adapter page and on the
            // pager. Note drags and quiz drags use identical pairs.
            pagerAdapter?.setChildDraggingAll(true)
            pagerV?.setChildDragging(true)
        }

        @Subscribe
        fun onNoteDragStop(e: IdEvents.NoteDragStop?) {
            pagerAdapter?.setChildDraggingAll(false)
            pagerV?.setChildDragging(false)
        }

        @Subscribe
        override fun onPageJump(page: MediaStates.PageRangeState) {
            // A jump applies the lock flag it carries before moving, then requests the page with
            // the refresh check.
            pagerV?.setPagingEnabled(!page.locked)
            requestPage(page.pageIndex, true)
        }

        @Subscribe
        fun onQuizDragEnd(e: QuizStates.QuizDragEnd?) {
            pagerAdapter?.setChildDraggingAll(false)
            pagerV?.setChildDragging(false)
        }

        @Subscribe
        fun onQuizDragStart(e: QuizStates.QuizDragStart?) {
            pagerAdapter?.setChildDraggingAll(true)
            pagerV?.setChildDragging(true)
        }

        @Subscribe
        fun onRequestExerciseSelect(event: ExerciseEvents.ExerciseSelectEvent) {
            // For every layer holding the exercise at that order, posts a jump to its holder's
            // left page unless that is already the current page. If the layout singleton is
            // missing, the whole handler returns at once.
            pagerAdapter?.pageHolders?.forEach { holder ->
                holder?.getPageLayers()?.forEach { backing ->
                    if (backing?.hasExerciseAt(event.exerciseId, event.order) == true) {
                        holder.getLeftPage().also { page ->
                            pageManager?.also {
                                val current = it.currentPage
                                if (page != current) {
                                    EventBus.post(MediaStates.PageRangeState(page, current))
                                }
                            } ?: return
                        }
                    }
                }
            }
        }

        @Subscribe
        fun onRevealAnswers(e: QuizStates.RevealAnswers?) {
            // Reveal and unreveal only switch the adapter's highlight on and off.
            pagerAdapter?.enableHighlight()
        }

        @Subscribe
        fun onShowQuizGroups(event: QuizStates.QuizTypeUpdate) {
            pagerAdapter?.selectPage(event.type)
        }

        @Subscribe
        fun onUnrevealAnswers(e: QuizStates.UnrevealAnswers?) {
            pagerAdapter?.disableHighlight()
        }

        companion object {
            private const val TABLET_MIN_DP = 128
            /**
             * Delay in ms for preload messages and for the centred-drag message.
             */
            private const val PAGE_PRELOAD_TIME = 160
            /**
             * Delay in ms before waitOtherThread's neighbour preload runs.
             */
            private const val PAGE_DELAY = 240
            /**
             * Page index that requestPage reports to the loader at once.
             */
            private const val INITIAL_PAGE = 0
        }
    }
