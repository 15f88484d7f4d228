package com.taldaro.viewer.view.toc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.fenvezo.wrapper.EventBus
import com.cyvenex.viewer.AppResources.IdResources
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
        val current = PageLayout.instance.currentPage
        // Posts a navigation state only when the target page isn't already on screen. The current
        // page is passed along with it.
        if (!PageLayout.instance.isPageVisible(pageIndex)) {
            EventBus.post(MediaStates.PageRangeState(pageIndex, current))
        }
        val descriptor = item.descriptor
        // The title view is logged even when no page change was needed.
        EventTracker.instance.logTitleViewed(descriptor)
    }

    fun populateToc(anchor: View?, position: Int) {
        // anchor must be non-null; the !! throws otherwise.
        super.showAligned(anchor!!, position, IdResources.tocPopup)
        val toc = TableOfContents().tableOfContents
        val adapter = TocAdapter(context, toc)
        val listView = findViewById<ListView>(IdResources.tocList)
        listView.adapter = adapter
        // The lambda's position is the tapped row and shadows the popup position parameter.
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onTocItemClicked(adapter, parent, view, position, id)
        }
    }
}
