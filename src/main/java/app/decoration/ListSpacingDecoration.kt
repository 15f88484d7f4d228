/*
 * Spaces items in a horizontal run: every item gets a right inset, and only the item at adapter
 * position 0 also gets a left one. The gap before the first item then equals the gap between any
 * two items.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import oxford.learners.bookshelf.R

class ListSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val startInset =
        context.resources.getDimension(R.dimen.list_item_spacing).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = startInset
        }
        outRect.right = startInset
    }
}
