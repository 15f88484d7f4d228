/*
 * Turns parsed layout objects into PageArea focus regions scaled to fit the page width and height.
 * createFocusAreas walks every page of the SparseArray and keeps the objects that the caller's
 * predicate accepts. It hands each one to createFocusArea, which reads the object's "Rect" and
 * optional "Order" values and scales the rectangle against the margin dimensions.
 */
package focusarea

import android.content.Context
import android.util.SparseArray
import oxford.learners.bookshelf.R
import com.taldaro.viewer.focus.PageArea
import kotlin.math.max
import lib.xmlparser.LObject

object FocusAreaBuilder {

    fun createFocusAreas(
        context: Context,
        pageWidth: Int,
        pageHeight: Int,
        objectsPerPage: SparseArray<List<LObject>>,
        isValidFocusArea: (LObject, Int) -> Boolean,
    ): List<PageArea> {
        val list = mutableListOf<PageArea>()
        for (i in 0 until objectsPerPage.size()) {
            val pageIndex = objectsPerPage.keyAt(i)
            // Null entries are skipped, and the page key is passed to the predicate unchanged.
            val objects = objectsPerPage.valueAt(i) ?: continue
            for (focusArea in objects) {
                if (isValidFocusArea(focusArea, pageIndex)) {
                    list.add(
                        createFocusArea(
                            context,
                            pageIndex,
                            pageWidth,
                            pageHeight,
                            focusArea,
                        )
                    )
                }
            }
        }
        return list
    }

    private fun createFocusArea(
        context: Context,
        pageIndex: Int,
        pageWidth: Int,
        pageHeight: Int,
        focusArea: LObject,
    ): PageArea {
        val r = context.resources
        val minMargin = r.getDimension(R.dimen.focusMinMargin)
        val maxMargin = r.getDimension(R.dimen.focusMaxMargin)
        // The area is stored with the page key minus one.
        val area = PageArea(pageIndex - 1)
        // "left,top,width,height" with trailing empty entries dropped
        val rect = focusArea.getValue("Rect").split(",").let {
            val lastIndex = it.indexOfLast { s -> s.isNotEmpty() }
            it.subList(0, lastIndex + 1)
        }
        // Fewer than four entries throws IndexOutOfBoundsException, and a non-numeric entry throws
        // NumberFormatException. Only left and top are clamped at zero.
        area.left = max(0, rect[0].toInt())
        area.top = max(0, rect[1].toInt())
        area.width = rect[2].toInt()
        area.height = rect[3].toInt()
        // Example: width 600, height 300, pageWidth 1000 and minMargin 50 give a ratio of 600/900
        // ≈ 0.667, an extraHeight of 450 and an extraWidth of 900.
        area.ratio = area.width / (pageWidth - (2 * minMargin))
        area.extraHeight = (area.height / area.ratio).toInt()
        area.extraWidth = (pageWidth - (2 * minMargin)).toInt()
        val remainHeight = pageHeight - maxMargin - minMargin
        // Too tall for the available height: scale by height instead
        if (remainHeight < area.extraHeight) {
            // With pageHeight 800, maxMargin 100 and minMargin 50, remainHeight is 650. Width 600
            // with height 600 would give an extraHeight of 900, so ratio becomes 600/650 ≈ 0.923,
            // extraHeight becomes 650 and extraWidth becomes 650.
            area.ratio = area.height / remainHeight
            area.extraHeight = remainHeight.toInt()
            area.extraWidth = (area.width / area.ratio).toInt()
        }
        // A missing or empty Order leaves selectedIndex unchanged.
        if (!focusArea.getValue("Order").isNullOrEmpty()) {
            area.selectedIndex = focusArea.getValue("Order").toInt()
        }
        return area
    }
}
