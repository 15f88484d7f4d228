/*
 * Feeds a ViewPager with one page per PageArea and keeps a FocusHolder for each page that is
 * built, keyed by position. instantiateItem crops the area from its page image, stacks it under
 * the link, quiz and drawing layers, and registers the holder; destroyItem drops it. Quiz and
 * drawing calls reach only built pages through the holders, so a call for an unbuilt page does
 * nothing. The editing flag decides whether newly built pages show their answers.
 */
package viewer.focus

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.taldaro.view.PinchPageLayout
import com.taldaro.viewer.focus.PageArea
import com.taldaro.viewer.layer.LinkLayer
import com.taldaro.viewer.layer.QuizLayer
import com.taldaro.viewer.quiz.BaseQuizView
import com.taldaro.viewer.util.AppConstants
import com.taldaro.viewer.view.DrawingView2

/**
 * Pages of the focus screen: one cropped page area per item, each with its page image, quiz and
 * link layers and a frame the pen attaches to (kept in a FocusHolder).
 */
class SliderAdapter(private val context: Context, pages: List<PageArea>) : PagerAdapter() {

    /**
     * A private copy, so setPages can replace the items without touching the caller's list.
     */
    private val pages = pages.toMutableList()
    /**
     * Holds only pages between instantiateItem and destroyItem, so the properties that walk it see
     * only those pages.
     */
    private val holders = SparseArray<FocusHolder>()
    private var editing = false
    /**
     * Set by setPrimaryItem; it stays 0 until the pager first calls it.
     */
    private var currentPosition = 0

    val pageCount: Int
        get() = pages.size

    /** 0-based page indexes shown here, each once; handed back when the screen closes. */
    val pageNumbers: IntArray
        get() = pages.map { it.pageIndex }.distinct().toIntArray()

    /** The quizzes of the page on screen. */
    val currentAnswers: List<BaseQuizView>
        get() = quizzesAt(currentPosition)

    /** True while a quiz holds an answer that was not checked yet. */
    val isQuizPending: Boolean
        get() = (0 until holders.size()).any { i ->
            holders.valueAt(i).quizLayer?.quizLinks?.any { it.isSubmittable && !it.isChecked } == true
        }

    /** The quizzes of every page built so far (the exercise's questions). */
    val pageQuestions: List<BaseQuizView>
        get() = (0 until holders.size()).flatMap { holders.valueAt(it).quizLayer?.quizLinks ?: emptyList() }

    /** Position of the area with the given order, or 0. */
    fun getPositionOf(order: Int): Int = pages.indexOfFirst { it.selectedIndex == order }.coerceAtLeast(0)

    /**
     * Dropping the holders and returning POSITION_NONE from getItemPosition makes the pager
     * rebuild every page from the new list.
     */
    fun setPages(items: List<PageArea>) {
        pages.clear()
        pages.addAll(items)
        holders.clear()
        notifyDataSetChanged()
    }

    /** In answer mode the pages built from now on show their answers too. */
    fun setEditing(editing: Boolean) {
        this.editing = editing
    }

    /** Position of the first area on the given 1-based page, or -1. */
    fun indexOfPage(page: Int): Int = pages.indexOfFirst { it.pageIndex + 1 == page }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until pageCount.
     */
    fun getPageArea(index: Int): PageArea = pages[index]

    /** Marks the answered quizzes of the page as checked and stores the marks. */
    fun savePage(position: Int) {
        for (quiz in quizzesAt(position)) {
            if (quiz.isSubmittable) {
                quiz.markChecked()
                quiz.saveChecked(true)
            }
        }
    }

    /** Shows the answers of the page's quizzes. */
    fun closeEditMode(position: Int) {
        // Setting editing makes pages built after this show their answers too, through the check
        // in instantiateItem.
        editing = true
        quizzesAt(position).forEach { it.showAnswer() }
    }

    /** Leaves answer mode: every page shows its stored answers again. */
    fun clearSelectionState() {
        editing = false
        for (i in 0 until holders.size()) {
            // Each built page refreshes its quiz layer; pages built later read editing, which is
            // now false.
            holders.valueAt(i).quizLayer?.update()
        }
    }

    fun resetPage(position: Int) {
        holders.get(position)?.quizLayer?.reset()
    }

    /** The pen or highlighter leaves the page. */
    fun attachPopup(view: DrawingView2, position: Int) {
        holders.get(position)?.stopDrawing(view)
    }

    /** The pen or highlighter draws on the page. */
    fun attachEditPopup(view: DrawingView2, position: Int) {
        holders.get(position)?.startDrawing(view)
    }

    /**
     * An unbuilt position gives an empty list, which makes savePage and closeEditMode do nothing
     * there.
     */
    private fun quizzesAt(position: Int): List<BaseQuizView> =
        holders.get(position)?.quizLayer?.quizLinks ?: emptyList()

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val area = pages[position]
        val root = PinchPageLayout(context, null)
        val holder = FocusHolder()
        holder.focus = area
        holder.width = area.extraWidth
        holder.height = area.extraHeight
        holder.pageLayout = root
        holder.imageView = ImageView(context).also {
            it.scaleType = ImageView.ScaleType.FIT_XY
            it.setImageBitmap(cropPage(area))
        }
        holder.quizLayer = QuizLayer(context, null)
        holder.linkLayer = LinkLayer(context, null)
        holder.frameLayout = FrameLayout(context)
        // Later children draw on top, so the image sits at the bottom, then links, then quizzes,
        // and the drawing frame covers all of them.
        for (view in listOf(holder.imageView, holder.linkLayer, holder.quizLayer, holder.frameLayout)) {
            root.addView(view, FrameLayout.LayoutParams(area.extraWidth, area.extraHeight))
        }
        container.addView(root)
        // The holder must be registered before quizzesAt below, which finds quizzes only through
        // holders.
        holders.put(position, holder)
        holder.updateLayers(area.extraWidth, area.extraHeight)
        if (editing) {
            quizzesAt(position).forEach { it.showAnswer() }
        }
        // The root is the page's key object, matched by identity in isViewFromObject.
        return root
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        currentPosition = position
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removing the holder takes this page out of isQuizPending and pageQuestions.
        holders.get(position)?.quizLayer?.clear()
        holders.remove(position)
        container.removeView(obj as View)
    }

    /** The area's part of the page image, or null when the page has no image. */
    private fun cropPage(area: PageArea): Bitmap? {
        // A RuntimeException from the loader counts as a missing image, so the page is built with
        // an empty ImageView.
        val page = try {
            AppConstants.loadPageBitmap(area.pageIndex)
        } catch (e: RuntimeException) {
            null
        } ?: return null
        // Clamping keeps the crop inside the bitmap, as createBitmap requires. On a 1000 by 800
        // page, left 950 with width 200 gives width 50, and top 900 becomes 799 with height 1.
        val left = area.left.coerceIn(0, page.width - 1)
        val top = area.top.coerceIn(0, page.height - 1)
        val width = area.width.coerceIn(1, page.width - left)
        val height = area.height.coerceIn(1, page.height - top)
        return Bitmap.createBitmap(page, left, top, width, height)
    }
}
