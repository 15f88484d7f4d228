/*
 * Shows the device's book collections in a RecyclerView that switches between a grid and a linear
 * layout. Once the view is attached, it sets up the adapter and spacing decoration and then
 * collects view-model flows for collections, refresh events, downloads, progress, sort options,
 * view type and read books. While the view is disabled, each update only marks a pending update,
 * and show() clears that flag with a full rebind. setupRecyclerView runs before
 * subscribeObservables because the flow callbacks use the lateinit recyclerView and
 * spacingDecorator.
 */
package com.taldaro.olb.bookshelf

import app.bookshelf.adapter.BookshelfAdapter
import app.bookshelf.adapter.CollectionSpacingDecoration
import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.core.view.doOnAttach
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.books.BookHolder
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.data.albevio.model.ReadBook
import com.taldaro.olb.bookshelf.adapter.decorator.BookPositionHelper
import com.taldaro.olb.bookshelf.launcher.ViewerLauncher
import com.taldaro.olb.util.collectWithLifecycle
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import library.BookDownloadProgress
import library.BookDownloadStatusChanged
import oxford.learners.bookshelf.R
import app.tracking.EventTracker

@AndroidEntryPoint
class DeviceTab(context: Context, attrs: AttributeSet?) : HiltDeviceTab(context, attrs) {

    /**
     * Both view models are scoped to the hosting context cast to ViewModelStoreOwner. The lazy
     * delegate delays that cast until first use, so a context that is not an owner throws
     * ClassCastException only then.
     */
    private val collectionsViewModel: CollectionsViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(CollectionsViewModel::class.java)
    }

    private val viewModel: BookshelfViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(BookshelfViewModel::class.java)
    }

    private val collectionAdapter = BookshelfAdapter(
        context = context,
        viewMode = 2,
        columnCount = 2,
        onLaunchBookListener = { book, collection ->
            when (book.format) {
                0 -> viewerLauncher.launch(context, book.id, collection.title)
                1 -> Toast.makeText(context, R.string.formatOneMessage, Toast.LENGTH_SHORT).show()
                2 -> Toast.makeText(context, R.string.formatTwoMessage, Toast.LENGTH_SHORT).show()
            }

            selectCollection(book.id, collection.id)
        },
        onSortOptionChangedListener = { collectionId, sortOption ->
            collectionsViewModel.onSortOptionChanged(collectionId, sortOption)
        },
        onExpandStatusChangedListener = { pid, isExpand ->
            collectionsViewModel.setCollectionExpanded(
                collectionId = pid,
                isExpanded = isExpand,
                viewType = viewModel.viewTypeFlow.value
            )
        }
    )

    private val gridLayoutManager = GridLayoutManager(context, BaseBookshelfView.columnCount).apply {
        setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // An item of view type 5 fills a whole row, and every other item takes one span. With
            // a columnCount of 3, a type-5 item uses all 3 spans and other items sit three to a
            // row.
            override fun getSpanSize(position: Int): Int = if (collectionAdapter.getItemViewType(position) == 5) {
                BaseBookshelfView.columnCount
            } else {
                1
            }
        })
    }

    /**
     * Holds whichever layout manager is active, since setViewType assigns gridLayoutManager to it
     * for view type 2. selectCollection therefore passes the current manager despite the field's
     * name.
     */
    private var linearLayoutManager = LinearLayoutManager(context)

    private lateinit var spacingDecorator: CollectionSpacingDecoration
    private lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var viewerLauncher: ViewerLauncher

    init {
        // subscribeObservables looks up the lifecycle owner through the attached view tree, and
        // its !! throws if none is found, so both calls wait until attach.
        doOnAttach {
            setupRecyclerView()
            subscribeObservables()
        }
    }

    /**
     * Always records the book as last read. It scrolls to the book after layout only when the
     * collection is sorted manually and filteredCollections is not null.
     */
    private fun selectCollection(bookId: String, collectionId: String) {
        collectionsViewModel.updateLastRead(bookId)

        if (viewModel.isCollectionSortedManually(collectionId)) {
            collectionsViewModel.filteredCollections?.let {
                scrollAfterLayout(it, collectionId, bookId, collectionAdapter, linearLayoutManager)
            }
        }
    }

    /**
     * Handles sort option changes, rebinding the whole list now if the view is enabled or
     * deferring the rebind until show.
     */
    private fun refreshAdapter() {
        if (isEnabled) {
            collectionAdapter.notifyDataSetChanged()
        } else {
            setPendingUpdate(true)
        }
    }

    private fun setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView)
        spacingDecorator = CollectionSpacingDecoration(context, 1)
        collectionAdapter.recyclerView = recyclerView
        recyclerView.adapter = collectionAdapter
        recyclerView.itemAnimator = ReusingItemAnimator()
        recyclerView.addItemDecoration(spacingDecorator)
        recyclerView.setHasFixedSize(true)
    }

    /**
     * filterNotNull drops null emissions for most flows, but downloadStatusFlow and viewTypeFlow
     * are collected as they are.
     */
    private fun subscribeObservables() = findViewTreeLifecycleOwner()!!.apply {
        collectionsViewModel.filteredCollectionsFlow.filterNotNull().collectWithLifecycle(this) { setCollections(it) }
        collectionsViewModel.refreshEventFlow.filterNotNull().collectWithLifecycle(this) { refresh() }
        collectionsViewModel.downloadStatusFlow.collectWithLifecycle(this) { setItemListener(it) }
        collectionsViewModel.progressFlow.filterNotNull().collectWithLifecycle(this) { setFilter(it) }

        // View related
        collectionsViewModel.sortOptionFlow.filterNotNull().collectWithLifecycle(this) { refreshAdapter() }
        viewModel.viewTypeFlow.collectWithLifecycle(this) { viewType -> setViewType(viewType) }

        // Book related
        viewModel.readBookFlow.filterNotNull().collectWithLifecycle(this) { bindReadBook(it) }
    }

    private fun setViewType(viewType: Int) {
        // Rebuilds headers for the new view type before the layout manager changes, and only once
        // collections have loaded.
        collectionsViewModel.filteredCollectionsFlow.value?.let {
            BookPositionHelper.rebuildHeaders(it, viewType)
        }

        // View type 2 reuses the single grid manager with its span lookup. Any other value builds
        // a new LinearLayoutManager on every call.
        linearLayoutManager = if (viewType == 2) gridLayoutManager else LinearLayoutManager(context)

        collectionAdapter.viewMode = viewType
        recyclerView.layoutManager = linearLayoutManager
        spacingDecorator.setSpacingMode(viewType)
        // Only view type 1 logs "List". Every other value, including 2, logs "Grid".
        EventTracker.logViewMode(if (viewType == 1) "List" else "Grid")
    }

    override fun show() {
        super.show()

        // Flushes all updates deferred while the view was disabled with a single full rebind.
        if (isPendingUpdate()) {
            setPendingUpdate(false)
            collectionAdapter.notifyDataSetChanged()
        }
    }

    override fun setItemListener(event: BookDownloadStatusChanged) {
        if (isEnabled) {
            collectionAdapter.onBookEvent(event)
        } else {
            setPendingUpdate(true)
        }
    }

    override fun refresh() {
        // The decorator and adapter get the new collections even while the view is disabled, so
        // only the redraw waits for show.
        spacingDecorator.setCollections(collectionsViewModel.filteredCollections)
        collectionAdapter.collections = collectionsViewModel.filteredCollections

        if (isEnabled) {
            collectionAdapter.notifyDataSetChanged()
        } else {
            setPendingUpdate(true)
        }
    }

    override fun setFilter(event: BookDownloadProgress) {
        if (isEnabled) {
            collectionAdapter.onProgressChanged(event)
        } else {
            setPendingUpdate(true)
        }
    }

    override fun bindReadBook(readBook: ReadBook) {
        if (isEnabled) {
            collectionAdapter.onReadBookUpdated(readBook)
        } else {
            setPendingUpdate(true)
        }
    }

    /**
     * Executed after viewer is closed.
     */
    @Subscribe
    fun onBookClosed(close: BookHolder.BookIdHolder) = viewModel.executePostReadingScenario(close.bookId, collectionsViewModel.filteredCollections)

    /**
     * Unlike refresh, this notifies the adapter whatever isEnabled is and never sets the pending
     * flag.
     */
    override fun setCollections(collections: LibraryCollections) {
        spacingDecorator.setCollections(collections)
        collectionAdapter.collections = collections
        collectionAdapter.notifyDataSetChanged()
    }

    // Lets change animations reuse the existing view holder.
    private class ReusingItemAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
    }
}
