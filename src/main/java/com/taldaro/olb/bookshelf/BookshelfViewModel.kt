/*
 * Backs the bookshelf screen by keeping the view type and the last non-search tab in "settings"
 * int preferences and mirroring each into observable state. It also filters collections by keyword
 * and switches to tab 3 while a search is active. After a book is read or a sync succeeds, it
 * fetches fresh stats and emits each matching ReadBook on readBookFlow. Between
 * startNetworkMonitoring and stopNetworkMonitoring, a default-network callback starts a sync
 * whenever a network comes up and pending work exists.
 */
package com.taldaro.olb.bookshelf

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.data.albevio.model.ReadBook
import com.cyvenex.database.dao.ReadingEngagementDao
import com.taldaro.gradebook.usecase.CheckPendingStatementUsecase
import com.taldaro.olb.bookshelf.adapter.decorator.BookHighlighter
import com.taldaro.olb.bookshelf.usecase.AfterReadingUsecase
import com.taldaro.olb.bookshelf.usecase.SyncReadingStatementAndUserDataUsecase
import com.taldaro.olb.diary.usecase.FetchLatestAlbeVioStatsUsecase
import com.taldaro.olb.diary.usecase.FetchReadingStatsUsecase
import com.taldaro.sync.tasks.UserDataSyncStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import database.UserAccount
import app.defaults.IntPreference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import library.BookSearchResult
import app.tracking.EventTracker

@HiltViewModel
class BookshelfViewModel
    @Inject
    internal constructor(
        private val application: Application,
        private val syncReadingStatementAndUserDataUsecase: SyncReadingStatementAndUserDataUsecase,
        private val fetchCachedAlbeVioStatsUsecase: FetchReadingStatsUsecase,
        private val fetchLatestAlbeVioStatsUsecase: FetchLatestAlbeVioStatsUsecase,
        private val checkPendingStatementUsecase: CheckPendingStatementUsecase,
        private val afterReadingUsecase: AfterReadingUsecase,
        private val readingEngagementDao: ReadingEngagementDao,
    ) : ViewModel() {
        private val connectivityManager: ConnectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no replay, emissions made while nothing is collecting are lost, so collectors must
        // subscribe before a sync or post-reading run finishes.
        val readBookFlow = MutableSharedFlow<ReadBook>()

        private val networkCallback =
            object : ConnectivityManager.NetworkCallback() {
                // The pending-work check runs on the connectivity callback thread, and the sync
                // then moves itself onto Dispatchers.IO.
                override fun onAvailable(network: Network) {
                    if (shouldSyncNow()) {
                        syncReadingStatementAndUserActivityData()
                    }
                }
            }

        private val viewTypePrefs =
            IntPreference(
                application,
                "settings",
                "view-type",
                2,
            )
        // Every read and write goes through viewTypePrefs, so the value persists across instances
        // and defaults to 2.
        private var currentViewType: Int by viewTypePrefs
        // Seeded once at construction, so later changes must go through updateViewType to keep the
        // flow and the preference in step.
        val viewTypeFlow = MutableStateFlow(currentViewType)

        private val tabPrefs =
            IntPreference(
                application,
                "settings",
                "tab-type",
                1,
            )

        private var previousTab: Int by tabPrefs
        // Seeded from the stored tab, which defaults to 1, though later values may include the
        // unpersisted search tab 3.
        val previousTabLiveData = MutableLiveData(previousTab)
        val keywordLiveData = MutableLiveData<String?>()
        val searchResultsLiveData = MutableLiveData<List<BookSearchResult>>()
        private val accountId: String = UserAccount.getAccountId(application)

        private fun updateViewType(value: Int) {
            currentViewType = value
            viewTypeFlow.value = value
        }

        private suspend fun invalidateReadingStats(
            bookId: String,
            collections: LibraryCollections?,
        ) {
            // Nothing is updated for unknown books or books whose type does not mark readers.
            val book = collections?.getBook(bookId) ?: return
            if (book.type?.readers != true) return

            // Cached stats are read before the fresh fetch so a completion change can be detected;
            // for example, cached false and latest true logs the book once.
            val previousStats = fetchCachedAlbeVioStatsUsecase.execute(accountId)
            val latestStats = fetchLatestAlbeVioStatsUsecase.execute(accountId)
            val previousBook =
                previousStats?.readBooks?.firstOrNull { it.bid == bookId }
            val readBook =
                latestStats?.readBooks?.firstOrNull { it.bid == bookId }
                    ?: latestStats?.readingBooks?.firstOrNull { it.bid == bookId }

            // A book missing from the cached stats gives a null previousBook, so its completion is
            // not logged.
            if (readBook?.readComplete == true && previousBook?.readComplete == false) {
                EventTracker.logBookId(bookId)
            }

            readBook?.let {
                // Progress is truncated to Int, so 99.9 becomes 99.
                book.updateReadingStatus(it.readProgress.toInt(), complete = it.readComplete)
                readBookFlow.emit(it)
            }
        }

        fun stopNetworkMonitoring() {
            // Unregistering a callback that was never registered throws, and that is swallowed
            // here.
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } catch (_: RuntimeException) { }
        }

        fun search(
            keyword: String,
            collections: LibraryCollections?,
        ) {
            // One-character input, such as "a", clears results and returns to the remembered tab;
            // null collections give an empty result list.
            if (keyword.length >= 2) {
                searchResultsLiveData.value =
                    collections?.let { with(BookSearchResult) { it.search(keyword.lowercase(java.util.Locale.getDefault())) } } ?: emptyList()
                setActiveTab(3)
            } else {
                searchResultsLiveData.value = emptyList()
                setActiveTab(previousTab)
            }
            keywordLiveData.value = keyword
        }

        fun setActiveTab(tabId: Int) {
            // Tab 3 (search) is never remembered as the previous tab
            if (3 != tabId) {
                previousTab = tabId
            }
            previousTabLiveData.value = tabId
        }

        fun syncReadingStatementAndUserActivityData() =
            viewModelScope.launch(Dispatchers.IO) {
                // Only books whose bid is in the synced list are emitted, and a failed sync emits
                // nothing.
                syncReadingStatementAndUserDataUsecase.exec(accountId).onSuccess { bidList ->
                    fetchLatestAlbeVioStatsUsecase.execute(accountId)
                        ?.getAllBooks()
                        ?.filter { it.bid in bidList }
                        ?.forEach { readBookFlow.emit(it) }
                }
            }

        fun toggleViewType() {
            updateViewType(
                if (currentViewType == 2) {
                    1
                } else {
                    2
                },
            )
        }

        fun executePostReadingScenario(
            bookId: String,
            collections: LibraryCollections?,
        ) = viewModelScope.launch {
            // Runs before the stats refresh so the fetched stats can reflect this reading.
            afterReadingUsecase.execute(accountId, bookId)
            invalidateReadingStats(bookId, collections)
        }

        fun startNetworkMonitoring() {
            try {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } catch (_: RuntimeException) { }
        }

        fun isCollectionSortedManually(collectionId: String): Boolean {
            val key = BookHighlighter.sortOptionKey(collectionId)
            // Each collection has its own key; a missing value defaults to 1, which counts as
            // manual sorting.
            val sortOption by IntPreference(application, "settings", key, 1)
            return sortOption == 1
        }

        fun shouldSyncNow() =
            UserDataSyncStatus.hasPendingSync(application) || hasPendingWork()

        fun hasPendingWork() = hasReadingEngagementRecords() || hasPendingStatement()

        private fun hasPendingStatement() = checkPendingStatementUsecase.hasPendingStatements()

        // Queries the DAO synchronously on the caller's thread.
        private fun hasReadingEngagementRecords() = readingEngagementDao.getEngagementsForUser(accountId).isNotEmpty()
    }
