/*
 * A custom view that lists library collections in a RecyclerView, switches between list and grid
 * layouts, and passes book taps, sort changes and expand toggles to two view models. Setup waits
 * until the view is attached to a window, because it needs the view tree lifecycle owner. It then
 * wires the adapter and spacing decoration and collects the view model flows. While the view is
 * disabled, each incoming update only sets a pending flag, and show() later replaces the missed
 * updates with one full refresh.
 */
package com.taldaro.olb.bookshelf

import app.bookshelf.adapter.BookshelfAdapter
import app.bookshelf.adapter.CollectionSpacingDecoration
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.data.albevio.model.ReadBook
import com.taldaro.olb.bookshelf.adapter.decorator.BookPositionHelper
import com.taldaro.olb.bookshelf.launcher.ViewerLauncher
import com.taldaro.olb.util.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import library.BookDownloadProgress
import library.BookDownloadStatusChanged
import oxford.learners.bookshelf.R
import app.tracking.EventTracker

@AndroidEntryPoint
class CloudTab(
    context: Context,
    attrs: AttributeSet?
) : HiltCloudTab(context, attrs) {
    /**
     * Fetched lazily from the host context cast to ViewModelStoreOwner, so a context of another
     * kind throws ClassCastException on first use, not at construction.
     */
    private val viewModel: BookshelfViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(BookshelfViewModel::class.java)
    }

    private val collectionsViewModel: CollectionsViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(CollectionsViewModel::class.java)
    }

    /**
     * Starts in view mode 1 with two columns. The launch listener picks an action by book.format:
     * 0 opens the viewer with the collection title, 1 and 2 each show their own toast, and any
     * other value does nothing. Every tap still reaches onBookTapped afterwards.
     */
    private val bookshelfAdapter: BookshelfAdapter = BookshelfAdapter(
        context,
        viewMode = 1,
        columnCount = 2,
        onLaunchBookListener = { book, collection ->
            when (book.format) {
                0 -> viewerLauncher.launch(context, book.id, collection.title)
                1 -> Toast.makeText(
                    context,
                    R.string.book_format_one_message,
                    Toast.LENGTH_SHORT
                ).show()
                2 -> Toast.makeText(
                    context,
                    R.string.book_format_two_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
            onBookTapped(book.id, collection.id)
        },
        onSortOptionChangedListener = { collectionId, sortOption ->
            collectionsViewModel.onSortOptionChanged(collectionId, sortOption)
        },
        onExpandStatusChangedListener = { pid, expand ->
            collectionsViewModel.setCollectionExpanded(pid, expand, viewModel.viewTypeFlow.value)
        }
    )

    /**
     * Spans come from BaseBookshelfView.columnCount. Items of view type 5 fill the whole row and
     * every other item takes one cell. For example, with 2 columns a collection row spans both
     * cells while books sit two to a row.
     */
    private val gridLayoutManager =
        GridLayoutManager(context, BaseBookshelfView.columnCount).apply {
            this.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(pos: Int): Int {
                    // collection rows take the full width of the grid
                    return if (bookshelfAdapter.getItemViewType(pos) == 5) {
                        BaseBookshelfView.columnCount
                    } else {
                        1
                    }
                }
            })
        }
    /**
     * Despite its type, this holds whichever manager is active: setViewType swaps in
     * gridLayoutManager for view type 2. onBookTapped passes the current value on for scrolling.
     */
    private var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)

    private lateinit var recyclerView: RecyclerView
    private lateinit var spacingDecorator: CollectionSpacingDecoration

    @Inject
    lateinit var viewerLauncher: ViewerLauncher

    /**
     * If the view is not yet attached, setup waits for the first attach. The listener removes
     * itself so that setup and the flow subscriptions run only once.
     */
    init {
        if (ViewCompat.isAttachedToWindow(this)) {
            setupRecyclerView()
            subscribeObservables()
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    setupRecyclerView()
                    subscribeObservables()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // nop
                }
            })
        }
    }

    /**
     * Records the book as last read. Only for a manually sorted collection, and only once
     * collections are loaded, it hands the ids, adapter and current layout manager to
     * scrollAfterLayout.
     */
    private fun onBookTapped(bookId: String, collectionId: String) {
        collectionsViewModel.updateLastRead(bookId)
        if (viewModel.isCollectionSortedManually(collectionId)) {
            collectionsViewModel.collections?.let {
                scrollAfterLayout(it, collectionId, bookId, bookshelfAdapter, linearLayoutManager)
            }
        }
    }

    /**
     * Clears the flag, then does one notifyDataSetChanged instead of replaying each deferred
     * event.
     */
    override fun show() {
        super.show()
        if (isPendingUpdate()) {
            setPendingUpdate(false)
            bookshelfAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Follows the same rule as refresh and the event handlers below: while the view is disabled,
     * the update is only flagged for show().
     */
    private fun refreshOrDefer() {
        if (!isEnabled) {
            setPendingUpdate(true)
        } else {
            bookshelfAdapter.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view)
        spacingDecorator = CollectionSpacingDecoration(context, 1)

        bookshelfAdapter.recyclerView = recyclerView
        recyclerView.adapter = bookshelfAdapter
        // Returning true lets change animations rebind the existing holder instead of animating a
        // separate copy.
        recyclerView.itemAnimator =
            object : DefaultItemAnimator() {
                override fun canReuseUpdatedViewHolder(holder: RecyclerView.ViewHolder): Boolean {
                    return true
                }
            }
        recyclerView.addItemDecoration(spacingDecorator)
        recyclerView.setHasFixedSize(true)
    }

    private fun subscribeObservables() {
        // The !! throws if the view tree has no lifecycle owner. The attach check in init keeps
        // this call after attachment, and each collection is bound to that owner's lifecycle.
        val owner = findViewTreeLifecycleOwner()!!
        collectionsViewModel.collectionsFlow.filterNotNull()
            .collectWithLifecycle(owner) { collections ->
                setCollections(collections)
            }

        collectionsViewModel.refreshEventFlow.filterNotNull()
            .collectWithLifecycle(owner) {
                refresh()
            }

        // Unlike the other flows, this one is not filtered for nulls, and its values go straight
        // to setItemListener.
        collectionsViewModel.downloadStatusFlow
            .collectWithLifecycle(owner) { event ->
                setItemListener(event)
            }

        collectionsViewModel.progressFlow.filterNotNull()
            .collectWithLifecycle(owner) { event ->
                setFilter(event)
            }

        collectionsViewModel.sortOptionFlow.filterNotNull()
            .collectWithLifecycle(owner) {
                refreshOrDefer()
            }

        viewModel.viewTypeFlow.filterNotNull()
            .collectWithLifecycle(owner) { viewType ->
                setViewType(viewType)
            }

        viewModel.readBookFlow.filterNotNull()
            .collectWithLifecycle(owner) {
                bindReadBook(it)
            }
    }

    /**
     * The decoration gets the collections before the adapter refreshes, so spacing matches the
     * next layout. Unlike the other handlers, this one refreshes even while the view is disabled.
     */
    override fun setCollections(collections: LibraryCollections) {
        spacingDecorator.setCollections(collections)
        bookshelfAdapter.collections = collections
        bookshelfAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds headers only if collections are already loaded. Any view type other than 2 gets a
     * fresh LinearLayoutManager on every call. Only type 1 is logged as "List", so every other
     * value, including 2, is logged as "Grid".
     */
    private fun setViewType(viewType: Int) {
        collectionsViewModel.collectionsFlow.value?.let {
            BookPositionHelper.rebuildHeaders(it, viewType)
        }
        linearLayoutManager = if (viewType == 2) {
            gridLayoutManager
        } else {
            LinearLayoutManager(context)
        }
        bookshelfAdapter.viewMode = viewType
        recyclerView.layoutManager = linearLayoutManager
        spacingDecorator.setSpacingMode(viewType)
        EventTracker.logViewMode(
            if (viewType == 1) "List" else "Grid"
        )
    }

    /**
     * While the view is disabled, the event itself is dropped and only the pending flag is set,
     * leaving the later full refresh to show its effect.
     */
    override fun setItemListener(event: BookDownloadStatusChanged) {
        if (!isEnabled) {
            setPendingUpdate(true)
        } else {
            bookshelfAdapter.onBookEvent(event)
        }
    }

    override fun refresh() {
        if (!isEnabled) {
            setPendingUpdate(true)
        } else {
            bookshelfAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Progress events follow the same defer rule, so no intermediate progress is replayed after
     * the view is re-enabled.
     */
    override fun setFilter(event: BookDownloadProgress) {
        if (!isEnabled) {
            setPendingUpdate(true)
        } else {
            bookshelfAdapter.onProgressChanged(event)
        }
    }

    /**
     * While the view is disabled, the read-book update is reduced to the pending flag, like the
     * other handlers.
     */
    override fun bindReadBook(readBook: ReadBook) {
        if (!isEnabled) {
            setPendingUpdate(true)
        } else {
            bookshelfAdapter.onReadBookUpdated(readBook)
        }
    }
}
