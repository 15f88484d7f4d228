/*
 * Holds the user's library collections for the bookshelf screen in two copies: the full set and a
 * copy derived from it by filterLocalCollections. On creation it shows the cached result and then
 * fetches from the network. Later changes come from two sources: event-bus handlers for deletions,
 * download status and progress, and reading stats, and screen calls for sorting, expanding, last
 * read and redeeming. Most changes call update methods on the current objects instead of emitting
 * new ones, then notify the screen through refreshEventFlow, downloadStatusFlow or progressFlow.
 * The bus registration made in init is undone in onCleared.
 */
package com.taldaro.olb.bookshelf

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.defaults.IntPreference
import app.tracking.EventTracker
import app.viewer.state.DownloadEvents
import bidding.BookEvents
import bookshelf.BookshelfEvent
import com.fenvezo.wrapper.EventBus
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.data.albevio.model.ReadBook
import com.cyvenex.middleware.library.scheme.response.BookStatus
import com.taldaro.olb.bookshelf.adapter.decorator.BookHighlighter
import com.taldaro.olb.bookshelf.adapter.decorator.BookPositionHelper
import com.taldaro.olb.bookshelf.usecase.FetchLibraryCollectionsUsecase
import com.taldaro.olb.redeem.usecase.RedeemCodeUsecase
import com.taldaro.room.dao.BookDao
import com.squareup.otto.Subscribe
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import library.BookDownloadProgress
import library.BookDownloadStatusChanged
import model.result.FetchPolicy
import reading.stats.ReadingStatsEvents

/**
 * Constructed by Hilt; the context is the application context, used for the user id and for
 * reading and writing sort preferences.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class CollectionsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bookDao: BookDao,
    private val fetchLibraryCollectionsUsecase: FetchLibraryCollectionsUsecase,
    private val redeemAccessCodeUsecase: RedeemCodeUsecase,
) : ViewModel() {
    /**
     * Read once at construction; every fetch, redeem and DAO write in this instance uses this
     * value.
     */
    private val userId = UserAccount.getUserId(context)

    /**
     * Full set; the filtered flow below is derived from it whenever a new result is loaded or a
     * download status changes, but other per-book updates touch both copies separately.
     */
    private val _collectionsFlow = MutableStateFlow<LibraryCollections?>(null)
    private val _filteredCollectionsFlow = MutableStateFlow<LibraryCollections?>(null)

    /**
     * Null until the first refresh starts, then START followed by COMPLETE or FAILED.
     */
    private val _refreshStateFlow = MutableStateFlow<LoadStatus?>(null)
    private val retiringBannerDismissedFlow = MutableStateFlow(false)
    private val hasRetiringBookFlow = MutableStateFlow(false)
    /**
     * True only while the loaded collections contain a retiring book and the user has not
     * dismissed the banner; Eagerly keeps the value current before any collector subscribes.
     */
    private val _retiringBannerFlow = combine(hasRetiringBookFlow, retiringBannerDismissedFlow) { hasRetiringBook, dismissed ->
        hasRetiringBook && !dismissed
    }.distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Has no replay, so a signal emitted while nothing is collecting is lost.
     */
    private val _refreshEventFlow = MutableSharedFlow<Unit>()

    private val _downloadStatusFlow = MutableSharedFlow<BookDownloadStatusChanged>()
    private val _progressFlow = MutableStateFlow<BookDownloadProgress?>(null)

    /**
     * Last sort change as collection id paired with option; null until the first change.
     */
    private val _sortOptionFlow = MutableStateFlow<Pair<String, Int>?>(null)

    /** A failed network refresh, for the screen's error dialog. */
    val errorEvents = MutableSharedFlow<Throwable>()

    val collections: LibraryCollections?
        get() = _collectionsFlow.value

    val collectionsFlow: MutableStateFlow<LibraryCollections?>
        get() = _collectionsFlow

    val filteredCollections: LibraryCollections?
        get() = _filteredCollectionsFlow.value

    val filteredCollectionsFlow: MutableStateFlow<LibraryCollections?>
        get() = _filteredCollectionsFlow

    val refreshStateFlow: MutableStateFlow<LoadStatus?>
        get() = _refreshStateFlow

    val retiringBannerFlow: StateFlow<Boolean>
        get() = _retiringBannerFlow

    val downloadStatusFlow: MutableSharedFlow<BookDownloadStatusChanged>
        get() = _downloadStatusFlow

    val refreshEventFlow: MutableSharedFlow<Unit>
        get() = _refreshEventFlow

    val progressFlow: MutableStateFlow<BookDownloadProgress?>
        get() = _progressFlow

    val sortOptionFlow: MutableStateFlow<Pair<String, Int>?>
        get() = _sortOptionFlow

    init {
        // Bus events can arrive before the first load; handlers use safe calls, so they do nothing
        // while collections are still null.
        EventBus.register(this)

        viewModelScope.launch {
            // With a cache hit the screen shows the cached data at once and the network result
            // replaces it; without one only the network load runs.
            fetchLibraryCollectionsUsecase.execute(userId, FetchPolicy.CacheFirst).getOrNull()?.let { cache ->
                _collectionsFlow.emit(cache)
                _filteredCollectionsFlow.emit(cache.filterLocalCollections())
                refreshLibraryCollections()
            } ?: refreshLibraryCollections() // first run: nothing cached yet, so the network loads it
        }

        viewModelScope.launch {
            // Null is skipped, so the banner stays hidden until data loads. The flag is recomputed
            // only when a new collections object is emitted, not after in-place updates.
            collectionsFlow.collect { collections ->
                if (collections != null) {
                    hasRetiringBookFlow.emit(collections.hasRetiringBook())
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.unregister(this)
    }

    /**
     * The option is applied to both copies, published, tracked, and saved under a per-collection
     * key in the settings preferences.
     */
    fun onSortOptionChanged(collectionId: String, sortOption: Int) = viewModelScope.launch {
        collections?.let { value ->
            BookHighlighter.applySortOption(value, collectionId, sortOption)
        }
        filteredCollections?.let { value ->
            BookHighlighter.applySortOption(value, collectionId, sortOption)
        }
        _sortOptionFlow.emit(collectionId to sortOption)
        EventTracker.logScore(sortOption)
        IntPreference.putInt(context, "settings", BookHighlighter.sortOptionKey(collectionId), sortOption)
    }

    fun redeemAccessCode(accessCode: String) = viewModelScope.launch {
        // Any exception from the redeem call is swallowed; a failed or unsuccessful redeem leaves
        // state unchanged and emits no error.
        runCatching {
            redeemAccessCodeUsecase.redeemCode(userId, accessCode)
        }.getOrNull()?.also {
            if (it.isSuccessful) {
                refreshLibraryCollections()
            }
        }
    }

    /**
     * Returns the launched Job; the optional callback runs after COMPLETE or after FAILED.
     */
    fun refreshLibraryCollections(callback: (() -> Unit)? = null) = viewModelScope.launch {
        _refreshStateFlow.emit(LoadStatus.START)

        fetchLibraryCollectionsUsecase.execute(userId, FetchPolicy.NetworkOnly).also { result ->
            val collections = result.getOrNull()
            if (collections != null) {
                _collectionsFlow.emit(collections)
                _filteredCollectionsFlow.emit(collections.filterLocalCollections())

                // Emitted after both copies are replaced, so a collector reacting to COMPLETE
                // reads the new data.
                _refreshStateFlow.emit(LoadStatus.COMPLETE)
                callback?.invoke()
            } else {
                result.exceptionOrNull()?.let {
                    _refreshStateFlow.emit(LoadStatus.FAILED)
                    errorEvents.emit(it)
                    callback?.invoke()
                }
            }
        }
    }

    fun updateLastRead(bookId: String) {
        _collectionsFlow.value?.updateLastRead(bookId)
        _filteredCollectionsFlow.value?.updateLastRead(bookId)
        // Persists the change in addition to the two in-memory updates.
        bookDao.updateLastRead(userId, bookId)
    }

    fun updateReadingStats(stats: ReadBook) {
        _collectionsFlow.value?.updateReadingStats(stats)
        // Memory only: no DAO write and no refresh signal.
        _filteredCollectionsFlow.value?.updateReadingStats(stats)
    }

    fun dismissRetiringBanner() {
        viewModelScope.launch {
            // Nothing resets this flag, so the banner stays hidden for the ViewModel's lifetime.
            retiringBannerDismissedFlow.emit(true)
        }
    }

    /** Posted when a code granted new books (RedeemSuccessActivity): the collections are fetched again. */
    @Subscribe
    fun onRefresh(event: BookshelfEvent.Refresh) {
        refreshLibraryCollections()
    }

    @Subscribe
    fun onBookDeleted(event: BookEvents.BookDeleted) {
        // The full copy goes to markAsDeleted while the filtered copy goes to removeBook.
        _collectionsFlow.value?.markAsDeleted(event.book.bookIdName)
        _filteredCollectionsFlow.value?.removeBook(event.book.bookIdName)
        notifyLibraryCollectionsUpdated()
    }

    @Subscribe
    fun onBookStatusChanged(event: DownloadEvents.DownloadStates.DownloadStatus) {
        _collectionsFlow.value?.updateDownloadStatus(event.bookId, event.status)
        // The filtered copy is rebuilt from the full one, replacing any edits made directly to the
        // filtered copy.
        _filteredCollectionsFlow.value = _collectionsFlow.value?.filterLocalCollections()
        // Statuses 1, 2 and 4 trigger a full list refresh with sort options restored. Any other
        // status, for example 3, only emits BookDownloadStatusChanged for that book.
        if (event.status != 1 &&
            event.status != 2 &&
            event.status != 4
        ) {
            updateDownloadStatus(event.bookId)
        } else {
            notifyLibraryCollectionsUpdated()
        }
    }

    @Subscribe
    fun onDownloadProgressUpdated(event: DownloadEvents.DownloadStates.DownloadProgress) {
        _collectionsFlow.value?.updateDownloadProgress(event.bookId, event.downloadedSize)
        _filteredCollectionsFlow.value?.updateDownloadProgress(event.bookId, event.downloadedSize)
        // progressFlow keeps only the latest value, so a slow collector can skip intermediate
        // progress.
        updateProgress(BookDownloadProgress(event.bookId, event.progress, event.downloadedSize))
    }

    @Subscribe
    fun onReadingStatsUpdated(event: ReadingStatsEvents.StatsUpdated) {
        viewModelScope.launch {
            val stateCollections = event.allBooks
            // Every book in the batch is applied to both copies before a single refresh signal is
            // sent.
            stateCollections.forEach {
                _collectionsFlow.value?.updateReadingStats(it)
                _filteredCollectionsFlow.value?.updateReadingStats(it)
            }
            _refreshEventFlow.emit(Unit)
        }
    }

    /**
     * Looks the book up in the full copy. An unknown book gives a null status, which matches none
     * of the three, so it counts as accessible.
     */
    fun isBookAccessible(bookId: String): Boolean =
        collections?.getBook(bookId)?.status.let { status ->
            status != BookStatus.EXPIRED &&
                status != BookStatus.ASSIGNED_WITHOUT_CODE &&
                status != BookStatus.NOT_ACCESSIBLE
        }

    /**
     * Positions are recomputed for the given view type after the expand state changes,
     * since hiding or showing a collection's books shifts everything after it.
     */
    fun setCollectionExpanded(collectionId: String, isExpanded: Boolean, viewType: Int) {
        if (isExpanded) {
            // Only the first collection with a matching id changes in each copy; an unknown id
            // changes nothing, but headers are still rebuilt and a refresh is still sent.
            collections?.collections?.firstOrNull { it.id == collectionId }?.expand()
            filteredCollections?.collections?.firstOrNull { it.id == collectionId }?.expand()
        } else {
            collections?.collections?.firstOrNull { it.id == collectionId }?.collapse()
            filteredCollections?.collections?.firstOrNull { it.id == collectionId }?.collapse()
        }

        collections?.let {
            // Rebuilt for both copies, because hiding or showing a collection changes the
            // positions after it.
            BookPositionHelper.rebuildHeaders(it, viewType)
        }
        filteredCollections?.let {
            BookPositionHelper.rebuildHeaders(it, viewType)
        }

        notifyLibraryCollectionsUpdated()
    }

    private fun updateDownloadStatus(bookId: String) {
        // Bus handlers are not suspend functions, so emitting is wrapped in a coroutine here and
        // below.
        viewModelScope.launch {
            _downloadStatusFlow.emit(BookDownloadStatusChanged(bookId))
        }
    }

    private fun updateProgress(progress: BookDownloadProgress) {
        viewModelScope.launch {
            _progressFlow.emit(progress)
        }
    }

    private fun notifyLibraryCollectionsUpdated() {
        viewModelScope.launch {
            // Sort options are restored on both copies before the refresh signal, so the redraw
            // shows the restored order.
            collections?.let { BookHighlighter.restoreSortOptions(it, context) }
            filteredCollections?.let { BookHighlighter.restoreSortOptions(it, context) }
            _refreshEventFlow.emit(Unit)
        }
    }
}
