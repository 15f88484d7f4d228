/*
 * Gives every grid item the same inset on all four sides, taking the horizontal and vertical
 * amounts from dimension resources once at construction. Neighbouring cells each add their own
 * inset, so the gap between two cells is twice the configured value.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import oxford.learners.bookshelf.R
import resources2.ContextResources

class GridSpacingDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    private val verticalSpacing =
        ContextResources.getDimension(context, R.dimen.grid_spacing_vertical).toInt()
    private val horizontalSpacing =
        ContextResources.getDimension(context, R.dimen.grid_spacing_horizontal).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.run {
            right = horizontalSpacing
            left = horizontalSpacing

            top = verticalSpacing
            bottom = verticalSpacing
        }
    }
}
