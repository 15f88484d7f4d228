/*
 * Builds a pager that alternates two page kinds by position: even positions get a night-sky page
 * with up to 20 randomly placed stickers and a looping bird flight, and odd positions get a
 * sticker grid. The finished-book count from setUnlockedCount is read whenever a page is built.
 * Because every item reports POSITION_NONE, notifyDataSetChanged rebuilds pages with the current
 * count. Sky sizes are recomputed from the screen width on each call, and the blink and flight
 * animations only reschedule themselves while their views stay attached.
 */
package com.taldaro.olb.diary.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.decoration.GridSpacingDecoration
import com.fenvezo.widget.ViewPropertyAnimators
import com.fenvezo.widget.listener.EmptyAnimatorListener
import device.DeviceUtils
import java.util.Random
import kotlin.math.abs
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.ContentFrameBinding
import oxford.learners.bookshelf.databinding.RecyclerBinding

class SkyPagerAdapter(
    private val context: Context
) : PagerAdapter() {

    private var finishedBookCount: Int = 0
    /**
     * Square sizes for the three index % 3 sticker slots, matching the drawables
     * NightViewLayoutHelper picks for the same index.
     */
    private val borderSizeA: Int =
        context.resources.getDimension(R.dimen.night_sticker_first_size).toInt()
    private val borderSizeB: Int =
        context.resources.getDimension(R.dimen.night_sticker_second_size).toInt()
    private val borderSizeC: Int =
        context.resources.getDimension(R.dimen.night_sticker_third_size).toInt()

    private val layoutInflater = LayoutInflater.from(context)

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        // A large fixed count lets swiping continue far beyond the two distinct page kinds, which
        // alternate by position parity.
        return 60000
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = if (position % 2 == 0) {
            createSkyPage()
        } else {
            createGridPage()
        }

        container.addView(layout)

        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        if (item is View) {
            container.removeView(item)
        }
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged,
        // which is how a new finished-book count reaches pages already shown.
        return POSITION_NONE
    }

    /**
     * Flies a bird diagonally across the container over 3200 ms, animating x and y separately. It
     * then removes the bird and starts another flight 5 s later. A negative millisecond value
     * gives a remainder of -1, which takes the leftward branch just as 1 does.
     */
    private fun startBirdFlight(container: FrameLayout) {
        // 0 => to the right
        // 1 => to the left
        val flightSide = System.currentTimeMillis().toInt() % 2
        val background = ImageView(context)
        val startX: Int
        val endX: Int
        // nextInt needs a positive bound, so the sky width must exceed the sky height here.
        val randomStartX = Random().nextInt(getSkyWidth() - getSkyHeight())
        // Both branches move the bird horizontally by the height plus 800, the same distance as
        // the vertical move from -400 to height + 400, so the path runs at 45 degrees to match the
        // rotation. For example, with height 300 and random start 100 flying right, x goes from
        // -300 to 800 while y goes from -400 to 700.
        if (flightSide == 0) {
            startX = randomStartX - SWING_MARGIN
            endX = getSkyHeight() + startX + SWING_MARGIN + SWING_MARGIN
        } else {
            startX = randomStartX + getSkyHeight() + SWING_MARGIN
            endX = startX - getSkyHeight() - SWING_MARGIN - SWING_MARGIN
        }
        val startY = -(SWING_MARGIN)
        val endY = getSkyHeight() + SWING_MARGIN

        background.scaleType = ImageView.ScaleType.FIT_XY
        background.adjustViewBounds = true
        background.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        background.rotation = if (flightSide == 0) -45f else 45f
        background.setImageResource(R.drawable.flying_bird)
        container.addView(background)

        ViewPropertyAnimators.animatePropertyFromToWithDuration(
            background, "x", startX.toFloat(),
            endX.toFloat(), 3200L
        )

        ViewPropertyAnimators.animatePropertyFromToWithListener(
            background, "y", startY.toFloat(),
            endY.toFloat(), 3200L,
            object : EmptyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // A detached container ends the loop: the bird is not removed and no further
                    // flight is scheduled.
                    if (ViewCompat.isAttachedToWindow(container)) {
                        container.removeView(background)
                        container.postDelayed({
                            startBirdFlight(container)
                        }, 5000L)
                    }
                }
            }
        )

    }

    /**
     * For a 1080 px screen with 40 px side margins: 1000 * 941 / 1836 = 512, five sixths of that
     * is 426, and subtracting the 80 px bottom inset leaves 346 before the 20 dp top inset is
     * taken off.
     */
    private fun getSkyHeight(): Int {
        val edge = context.resources.getDimension(R.dimen.sky_side_margin)
        val screenWidth = DeviceUtils.screenWidth(context)
        val skyWidth = screenWidth - (edge * 2).toInt()

        // Scales the sky width by the design's aspect ratio
        val divisionValue = (skyWidth * DESIGN_HEIGHT) / (DESIGN_WIDTH)
        val outerCapacity = (divisionValue * 5) / 6

        return outerCapacity - BOTTOM_INSET - DeviceUtils.dpToPx(context, TOP_INSET)
    }

    /**
     * Only stores the count; pages already built keep their stickers until the adapter is notified
     * and rebuilds them.
     */
    fun setUnlockedCount(unlockBookStatusCount: Int) {
        finishedBookCount = unlockBookStatusCount
    }

    /**
     * A 1080 px screen with 40 px side margins gives 1080 - 80 - 150 = 850 px of horizontal range.
     */
    private fun getSkyWidth(): Int {
        val screenWidth = DeviceUtils.screenWidth(context)
        val edge = context.resources.getDimension(R.dimen.sky_side_margin)
        val marginEdge = 150

        return screenWidth - (edge * 2).toInt() - marginEdge
    }

    private fun getCellLayoutParams(index: Int): ViewGroup.LayoutParams {
        return when (index % 3) {
            0 -> ViewGroup.LayoutParams(borderSizeA, borderSizeA)
            1 -> ViewGroup.LayoutParams(borderSizeB, borderSizeB)
            else -> ViewGroup.LayoutParams(borderSizeC, borderSizeC)
        }
    }

    /**
     * Places stickers on the left frame at random points, each sized and drawn by its index % 3
     * slot, then starts the bird loop on the right frame. Accepted points are kept in
     * selectedPoints so each new sticker is checked against all earlier ones.
     */
    private fun createSkyPage(): View {
        val binding = ContentFrameBinding.inflate(layoutInflater)
        val random = Random()
        val selectedPoints: MutableList<Point> = mutableListOf()
        val skyElementCount = finishedBookCount.coerceAtMost(20)

        val skyWidth = getSkyWidth()
        val skyHeight = getSkyHeight()

        // The check returns early when either size is zero or negative, since nextInt needs a
        // positive bound.
        if (skyWidth <= 0 || skyHeight <= 0) {
            return binding.root
        }

        repeat(skyElementCount) { index ->
            val imageView = createBirdImage(index)
            val point = pickFreePoint(random, selectedPoints)

            imageView.x = point.x.toFloat()
            imageView.y = point.y.toFloat()
            imageView.layoutParams = getCellLayoutParams(index)

            val isLocked = index >= finishedBookCount
            if (isLocked) {
                startBlink(imageView, NightViewLayoutHelper.getPrimaryLayoutRes(index))
            }

            binding.leftFrame.addView(imageView)
            selectedPoints.add(point)
        }

        val frame = binding.rightFrame
        startBirdFlight(frame)

        return binding.root
    }

    private fun createGridPage(): View {
        val binding = RecyclerBinding.inflate(layoutInflater)
        // The span count here is separate from the row and column values StickerGridAdapter uses
        // to size its item count.
        val spanCount = if (DeviceUtils.isTablet(context)) 5 else 6
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.adapter = StickerGridAdapter(context, finishedBookCount)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(context))

        // initialX and initialY hold the previous event's coordinates and are updated on every
        // event, so each move is compared with the one before it. When that step is more vertical
        // than horizontal, the parent is asked not to intercept, which keeps vertical drags in the
        // grid rather than the pager. Returning false leaves normal handling to the RecyclerView.
        binding.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            private var initialX = 0f
            private var initialY = 0f


            override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {

                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (abs(event.y - initialY) > abs(event.x - initialX)) {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                initialX = event.x
                initialY = event.y

                return false
            }


            override fun onTouchEvent(view: RecyclerView, event: MotionEvent) = Unit

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        })

        return binding.root
    }

    /**
     * Draws points offset 60 px right and 40 px down until overlapsExisting reports no conflict.
     * That helper keeps a retry counter across calls and can accept an overlapping point after
     * repeated overlaps.
     */
    private fun pickFreePoint(random: Random, selectedPoints: MutableList<Point>): Point {
        return generateSequence {
            Point(
                random.nextInt(getSkyWidth()) + 60,
                random.nextInt(getSkyHeight()) + 40
            )
        }.first { !NightViewLayoutHelper.overlapsExisting(selectedPoints, it) }
    }

    private fun createBirdImage(index: Int): ImageView {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            adjustViewBounds = true
            isEnabled = index < finishedBookCount
            setImageResource(NightViewLayoutHelper.getSecondaryLayoutRes(index))
        }
    }


    companion object {
        private const val BASE_OFFSET = 0
        private const val SWING_MARGIN = 400
        private const val DESIGN_WIDTH = 1836
        private const val DESIGN_HEIGHT = 941
        private const val BOTTOM_INSET = 80
        private const val TOP_INSET = 20
        private const val EXTRA_GAP = 70

        /**
         * Loops a sticker's alpha: a decelerating fade-in of 2700–3199 ms, then a fade-out of
         * 2200–2999 ms, then a 1700 ms pause before the next cycle. The loop ends if the view is
         * detached when a fade-out finishes.
         */
        private fun startBlink(view: ImageView, resId: Int) {
            view.setImageResource(resId)

            val onAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = DecelerateInterpolator()
                addUpdateListener { anim ->
                    setAlphaFromAnimation(view, anim)
                }

                addListener(object : EmptyAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        val offAnimation = ValueAnimator.ofFloat(1f, 0f).apply {
                            interpolator = DecelerateInterpolator()
                            addUpdateListener { animation ->
                                view.alpha = animation.animatedValue as Float
                            }

                            addListener(object : EmptyAnimatorListener() {

                                override fun onAnimationEnd(animation: Animator) {
                                    if (ViewCompat.isAttachedToWindow(view)) {
                                        view.postDelayed({
                                            startBlink(view, resId)
                                        }, 1700)
                                    }
                                }
                            })
                        }

                        offAnimation.duration = (2200 + Random().nextInt(800)).toLong()
                        offAnimation.start()
                    }
                })
            }

            onAnimation.duration = (2700 + Random().nextInt(500)).toLong()
            onAnimation.start()
        }

        private fun setAlphaFromAnimation(
            view: ImageView,
            animation: ValueAnimator
        ) {
            view.alpha = animation.animatedValue as Float
        }


    }

}
