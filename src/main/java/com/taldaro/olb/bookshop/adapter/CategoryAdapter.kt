/*
 * Feeds the category dropdown's expandable list from a Bookshop's groups and categories. A made-up
 * all-categories group with id 0 and no categories is placed ahead of the bookshop's own groups,
 * so every real group sits one position later here than in bookshop.groups. Lookups index first
 * the group list and then that group's category list, returning titles or ids. getProducts hands
 * callers the full, unfiltered product list so they can filter it by category.
 */
package com.taldaro.olb.bookshop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.cyvenex.data.bookshop.model.Bookshop
import com.cyvenex.data.bookshop.model.BookshopGroup
import com.cyvenex.data.bookshop.model.BookshopProduct
import oxford.learners.bookshelf.R

internal class CategoryAdapter(
    context: Context,
    private val bookshop: Bookshop
) : BaseExpandableListAdapter() {

    // The first group stands for all categories and has no children
    private val groups = mutableListOf<BookshopGroup>().apply {
        addAll(bookshop.groups)
        // Inserted after the copy so it lands first: groups A and B become [All, A, B], which puts
        // A at position 1.
        add(0, BookshopGroup(0, context.getString(R.string.bookshop_all_categories), listOf()))
    }.toList()
    private val inflater = LayoutInflater.from(context)

    /**
     * Positions are raw list indices, so an out-of-range position throws
     * IndexOutOfBoundsException; group 0 has no categories, so any child lookup in it throws.
     */
    fun getCategoryId(groupPosition: Int, childPosition: Int): Int {
        return groups[groupPosition].categories[childPosition].categoryId
    }

    fun getCategoryTitle(groupPosition: Int, childPosition: Int): String {
        return groups[groupPosition].categories[childPosition].title
    }

    /**
     * Returns the same title as getCategoryTitle; getChildView uses it to fill the row.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): String {
        return groups[groupPosition].categories[childPosition].title
    }

    fun getProducts(): List<BookshopProduct> {
        return bookshop.products
    }

    override fun getGroup(groupPosition: Int): BookshopGroup {
        return groups[groupPosition]
    }

    fun getGroupTitle(groupPosition: Int): String {
        return groups[groupPosition].title
    }

    /**
     * The child id is the category id widened to Long.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return groups[groupPosition].categories[childPosition].categoryId.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // convertView is reused when given. The inflated layout must contain a TextView with id
        // android.R.id.text1.
        val itemView = convertView ?: inflater.inflate(R.layout.bookshop_category_child, parent, false)
        val title = itemView.findViewById<TextView>(android.R.id.text1)

        title.text = getChild(groupPosition, childPosition)

        return itemView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].categories.size
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groups[groupPosition].groupId.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val itemView = convertView ?: inflater.inflate(R.layout.bookshop_category_group, parent, false)
        val title = itemView.findViewById<TextView>(android.R.id.text1)
        val group = getGroup(groupPosition)

        // The icon goes in the end (right) slot and is set only for groups with categories, so the
        // all-categories row gets none.
        if (getChildrenCount(groupPosition) > 0) {
            title.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (isExpanded) R.drawable.ic_group_expanded else R.drawable.ic_group_collapsed,
                0
            )
        }

        title.text = group.title

        return itemView
    }

    /**
     * Ids are reported as not stable, so the list does not rely on them to match rows across data
     * changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child is selectable, which lets CategoryDropdown.onChildClick receive the tap.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
