/*
 * Shows book search results in a RecyclerView and keeps them current from bus events about book
 * changes and download progress. Each event handler passes its change to the adapter only while
 * the view is enabled. Otherwise it raises the pending-update flag from the base tab, and the next
 * refresh() clears that flag and makes one adapter.m() call in place of all the missed events. The
 * list and adapter are built in onFinishInflate, so every other method needs inflation to have
 * finished first.
 */
package com.taldaro.container.bookshelf

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldaro.container.bookshelf.adapter.SearchItemDecoration
import com.taldaro.container.bookshelf.adapter.SearchResultAdapter
import com.taldaro.oup.ces.data.collection.Collections
import com.squareup.otto.Subscribe
import download.Downloads.Events.DownloadProgressUpdatedEvent
import event.BookEvents.BooksRefreshedEvent
import event.BookEvents.BooksUpdatedEvent
import model.BookCardTO
import oxford.learners.bookshelf.R

/**
 * Search tab in Bookshelf.
 */
class BookshelfSearchTab(context: Context, attrs: AttributeSet) : BaseBookshelfTab(context, attrs) {

    private lateinit var adapter: SearchResultAdapter

    /**
     * Search results arrive through setSearchResult, so collections passed in here are ignored.
     */
    override fun setCollections(collections: Collections) { }

    override fun refresh() {
        super.refresh()
        // One flag stands for any number of missed events; the missed book ids and progress values
        // are not kept.
        if (hasPendingUpdate()) {
            setPendingUpdate(false)
            adapter.m()
        }
    }

    @Subscribe
    override fun onBookUpdated(event: BooksUpdatedEvent) {
        if (isEnabled) {
            adapter.updateBook(event.bookId)
        } else {
            setPendingUpdate(true)
        }
    }

    @Subscribe
    override fun onBooksRefreshed(event: BooksRefreshedEvent) {
        if (isEnabled) {
            adapter.m()
        } else {
            setPendingUpdate(true)
        }
    }

    @Subscribe
    override fun onDownloadProgressUpdated(event: DownloadProgressUpdatedEvent) {
        if (isEnabled) {
            adapter.updateDownloadProgress(event)
        } else {
            setPendingUpdate(true)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val list: RecyclerView = findViewById(R.id.search_list)
        adapter = SearchResultAdapter(context)
        list.setHasFixedSize(true)
        list.n(SearchItemDecoration(context))
        list.setLayoutManager(LinearLayoutManager(context))
        list.setAdapter(adapter)
    }

    fun setSearchResult(searchResult: List<BookCardTO>) {
        // An empty result empties the list, so earlier items do not stay on screen.
        adapter.setItems(searchResult)
        adapter.m()
    }
}
