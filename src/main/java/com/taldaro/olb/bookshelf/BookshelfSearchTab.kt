/*
 * Shows book search results in a RecyclerView and keeps them current from flows on two view models
 * that come from the hosting context. Observers are subscribed only once the view is attached,
 * because they need the view tree lifecycle owner. Each event goes to the adapter while the view
 * is enabled. While it is disabled, the event is dropped and a pending flag is set instead, which
 * show() later turns into one full rebind. Every handler relies on onFinishInflate having already
 * created the adapter.
 */
package com.taldaro.olb.bookshelf

import app.bookshelf.adapter.CollectionSpacingDecoration
import app.bookshelf.adapter.SearchAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.data.albevio.model.ReadBook
import com.taldaro.olb.bookshelf.launcher.ViewerLauncher
import com.taldaro.olb.util.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import library.BookDownloadProgress
import library.BookDownloadStatusChanged
import library.BookSearchResult
import oxford.learners.bookshelf.R

@AndroidEntryPoint
class BookshelfSearchTab
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : HiltBookshelfSearchTab(context, attrs) {

        @Inject
        lateinit var viewerLauncher: ViewerLauncher

        private lateinit var adapter: SearchAdapter
        // Resolved lazily from the context cast to ViewModelStoreOwner, so the cast fails at first
        // use if the hosting context is not one; the first use is in subscribeObservers.
        private val collectionsViewModel: CollectionsViewModel by lazy {
            ViewModelProvider(context as ViewModelStoreOwner).get(CollectionsViewModel::class.java)
        }
        private val viewModel: BookshelfViewModel by lazy {
            ViewModelProvider(context as ViewModelStoreOwner).get(BookshelfViewModel::class.java)
        }

        init {
            // Observers need the view tree lifecycle owner, which is only available once attached
            if (isAttachedToWindow) {
                subscribeObservers()
            } else {
                addOnAttachStateChangeListener(
                    object : OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Removing the listener before subscribing keeps the collectors from
                            // being registered a second time if the view is detached and attached
                            // again.
                            removeOnAttachStateChangeListener(this)
                            subscribeObservers()
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    }
                )
            }
        }

        private fun subscribeObservers() {
            // Throws if no lifecycle owner has been set on the view tree this view is attached to.
            val lifecycleOwner = findViewTreeLifecycleOwner()!!

            // filterNotNull drops null values, so only non-null refresh events trigger a rebind.
            collectionsViewModel.refreshEventFlow.filterNotNull().collectWithLifecycle(lifecycleOwner) {
                refresh()
            }

            collectionsViewModel.downloadStatusFlow.collectWithLifecycle(lifecycleOwner) { event ->
                setItemListener(event)
            }

            collectionsViewModel.progressFlow.filterNotNull().collectWithLifecycle(lifecycleOwner) { event ->
                setFilter(event)
            }

            viewModel.readBookFlow.filterNotNull().collectWithLifecycle(lifecycleOwner) { readBook ->
                bindReadBook(readBook)
            }
        }

        override fun show() {
            super.show()
            // Events that reached any of the four handlers while disabled were not applied
            // individually, so one notifyDataSetChanged restores them all; for example, three
            // progress events while hidden yield a single rebind here.
            if (isPendingUpdate()) {
                setPendingUpdate(false)
                adapter.notifyDataSetChanged()
            }
        }

        override fun setCollections(collections: LibraryCollections) {
            // this is not used. set by setSearchResult() instead
        }

        // Like refresh, setFilter and bindReadBook, this applies the event only when enabled and
        // otherwise marks a pending update for show().
        override fun setItemListener(event: BookDownloadStatusChanged) {
            if (isEnabled) {
                adapter.onBookEvent(event)
            } else {
                setPendingUpdate(true)
            }
        }

        override fun refresh() {
            if (isEnabled) {
                adapter.notifyDataSetChanged()
            } else {
                setPendingUpdate(true)
            }
        }

        override fun setFilter(event: BookDownloadProgress) {
            if (isEnabled) {
                adapter.onProgressChanged(event)
            } else {
                setPendingUpdate(true)
            }
        }

        override fun bindReadBook(readBook: ReadBook) {
            if (isEnabled) {
                adapter.onReadBookUpdated(readBook)
            } else {
                setPendingUpdate(true)
            }
        }

        override fun onFinishInflate() {
            super.onFinishInflate()
            val recyclerView = findViewById<RecyclerView>(R.id.recycler)

            // Local copy captured by the launch lambda below.
            val context = context

            adapter =
                SearchAdapter(
                    context = context,
                    onLaunchBookListener = { book, collection ->
                        when (book.format) {
                            // Format 0 opens the viewer with the book id and the collection title,
                            // 1 and 2 show a not-supported toast, and any other value does
                            // nothing.
                            0 -> {
                                viewerLauncher.launch(context, book.id, collection.title)
                            }

                            1 -> {
                                Toast.makeText(context, R.string.audio_book_not_supported, Toast.LENGTH_SHORT)
                                    .show()
                            }

                            2 -> {
                                Toast.makeText(context, R.string.video_book_not_supported, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                )

            with(recyclerView) {
                // Declares that the RecyclerView's own size does not change with adapter content,
                // so item changes do not trigger a layout of the list view itself.
                setHasFixedSize(true)
                addItemDecoration(CollectionSpacingDecoration(context))
                layoutManager = LinearLayoutManager(context)
                // The qualified this is needed because inside with(recyclerView) a bare adapter
                // refers to the RecyclerView's own property.
                adapter = this@BookshelfSearchTab.adapter
            }
        }

        // Unlike the event handlers, this ignores isEnabled and rebinds at once, even while the
        // view is hidden.
        fun setSearchResult(searchResult: List<BookSearchResult>) {
            // An empty result empties the list too, so a title that isn't there shows nothing.
            adapter.setSearchResults(searchResult)
            adapter.notifyDataSetChanged()
        }
    }
