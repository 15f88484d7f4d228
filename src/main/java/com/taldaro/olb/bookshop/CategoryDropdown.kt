/*
 * Shows the bookshop's category tree in a popup list and reports the user's choice to a listener.
 * The init block builds an expandable list backed by CategoryAdapter and registers this popup as
 * both its group-click and child-click handler. Tapping the first group reports "all categories".
 * Tapping a child reports its group title, its category title and the products in that category.
 * Both kinds of pick dismiss the popup, and the popup is focusable only while it is shown as a
 * drop-down.
 */
package com.taldaro.olb.bookshop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.cyvenex.data.bookshop.model.Bookshop
import com.taldaro.olb.bookshop.adapter.CategoryAdapter
import oxford.learners.bookshelf.R

internal class CategoryDropdown(context: Context, bookshop: Bookshop?) : PopupWindow(context),
    ExpandableListView.OnGroupClickListener,
    ExpandableListView.OnChildClickListener {

    //region Listener
    internal interface Listener {
        fun onAllCategoriesSelected()

        fun onCategorySelected(selection: CategorySelection)
    }
    //endregion

    private val adapter = CategoryAdapter(context, bookshop!!)
    /**
     * Stays null until setListener is called, so any pick made before then only dismisses the
     * popup.
     */
    private var listener: Listener? = null

    init {
        contentView = buildListView(context)

        width = context.resources.getDimension(R.dimen.category_dropdown_width).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true

        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popupBackground))
    }

    private fun buildListView(context: Context): ExpandableListView {
        return ExpandableListView(context).apply {
            setAdapter(this@CategoryDropdown.adapter)

            setSelector(R.drawable.selector)
            // The default arrow is removed because CategoryAdapter.getGroupView draws its own
            // expanded or collapsed icon.
            setGroupIndicator(null)

            setOnGroupClickListener(this@CategoryDropdown)
            setOnChildClickListener(this@CategoryDropdown)
        }
    }

    internal fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun dismiss() {
        // Focus is cleared before the base dismissal, which undoes what showAsDropDown turned on.
        isFocusable = false
        super.dismiss()
    }

    override fun onChildClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        val group = adapter.getGroupTitle(groupPosition)
        val category = adapter.getCategoryTitle(groupPosition, childPosition)
        val categoryId = adapter.getCategoryId(groupPosition, childPosition)
        // For example, a category id of 7 keeps only products whose categoryId is 7; if none
        // match, the empty list is still reported.
        val products = adapter.getProducts().filter { product ->
            product.categoryId == categoryId
        }

        listener?.onCategorySelected(CategorySelection(group, category, products))
        dismiss()

        // Returning false leaves the click unconsumed for the list view.
        return false
    }

    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // Position 0 is the all-categories group that CategoryAdapter puts first. Returning true
        // consumes the click, so that childless group never tries to expand; any other group
        // returns false and the list expands or collapses it.
        if (groupPosition == 0) {
            listener?.onAllCategoriesSelected()
            dismiss()

            return true
        }

        return false
    }

    override fun showAsDropDown(anchor: View) {
        // Focusability is set before the base call so that it already applies when the window is
        // shown.
        isFocusable = true
        super.showAsDropDown(anchor)
    }
}
