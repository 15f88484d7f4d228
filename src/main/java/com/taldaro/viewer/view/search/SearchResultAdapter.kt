/*
 * Shows SearchResult rows in a list, one TextView per row. getView marks note hits (type 101) with
 * an icon and labels every row with a page number or a preview marker. setResults only swaps the
 * list, so the caller has to notify the list view afterwards.
 */
package com.taldaro.viewer.view.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.taldaro.viewer.BookConfig
import oxford.learners.bookshelf.R
import resources2.ContextResources

class SearchResultAdapter(context: Context) : BaseAdapter() {

    private var results: List<SearchResult> = emptyList()

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private val icon: Drawable? = ContextResources.getDrawable(context, R.drawable.search_note_icon)

    override fun getItem(position: Int): SearchResult {
        return results[position]
    }

    fun setResults(results: List<SearchResult>) {
        this.results = results
    }

    override fun getCount(): Int {
        return results.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // Recycled rows are reused as they are; new ones are inflated without a parent.
        val convertView: TextView = view as TextView? ?: inflater.inflate(R.layout.search_result_item, null) as TextView
        val (type, pageIndex, text) = getItem(position)
        if (type == 101) {
            convertView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            // Clearing is needed because a recycled row may still carry the note icon from an
            // earlier row.
            convertView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        convertView.text = formatLabel(pageIndex, text)
        return convertView
    }

    /**
     * Example with beginningPageNum 5: index 7 gives "p.4 - text" since 7 - (5 - 2) = 4, while
     * index 4 is below the start and gives "Preview - text".
     */
    private fun formatLabel(pageIndex: Int, text: String): String {
        return if (isPagePosition(pageIndex)) {
            "p." + (pageIndex - (BookConfig.beginningPageNum - 2)) + " - " + text
        } else {
            "Preview - $text"
        }
    }

    private fun isPagePosition(displayPosition: Int): Boolean {
        return displayPosition >= BookConfig.beginningPageNum
    }
}
