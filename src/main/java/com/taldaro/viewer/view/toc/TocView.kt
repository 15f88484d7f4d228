/*
 * A popup that lists the table of contents and moves the pager to the chosen entry's page.
 * populateToc binds the popup to its anchor, opens it, and installs a fresh TocAdapter and click
 * listener, so clicks do nothing until it has run. A click posts a PageRangeState on the EventBus
 * when needed and logs the entry's descriptor.
 */
package com.taldaro.viewer.view.toc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.fenvezo.wrapper.EventBus
import oxford.learners.bookshelf.R
import com.taldaro.view.AlignedPopupView
import com.taldaro.viewer.util.PageLayout
import app.viewer.state.MediaStates
import app.tracking.EventTracker

class TocView(context: Context?, attrs: AttributeSet?) : AlignedPopupView(context, attrs) {

    private fun onTocItemClicked(
        adapter: TocAdapter,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val item = adapter.getItem(position)
        val pageIndex = item.pageIndex
        val current = PageLayout.getInstance().currentPage
        // Posts a navigation state only when the target page isn't already on screen. The current
        // page is passed along with it.
        // Entries count pages from 1; the pager counts from 0.
        if (!PageLayout.getInstance().isPageVisible(pageIndex - 1)) {
            EventBus.post(MediaStates.PageRangeState(pageIndex - 1, current))
        }
        val descriptor = item.descriptor
        // Logged on every click, including ones that cause no navigation.
        EventTracker.logTitleViewed(descriptor)
    }

    fun populateToc(anchor: View?, position: Int) {
        // A null anchor throws here through the !! check.
        bind(anchor!!, position, R.id.toc_popup)
        open(position)
        val toc = TableOfContents().tableOfContents
        val adapter = TocAdapter(context, toc)
        val listView = findViewById<ListView>(R.id.toc_list)
        listView.adapter = adapter
        // Inside the lambda, position is the clicked row, not populateToc's position argument.
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onTocItemClicked(adapter, parent, view, position, id)
        }
    }
}
