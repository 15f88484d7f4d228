/*
 * Holds the bookshelf's view type, last tab, search keyword, search results and book collections
 * as LiveData. View type and last tab are also kept through IntPreference delegates. Collections
 * come from BooksReadyEvent on the event bus. A default-network callback starts the general, diary
 * and gradebook syncs when a network appears. register() attaches both the bus subscription and
 * the callback, and unregister() detaches them, so callers must pair the two. search() drives tab
 * switching: a keyword of two or more characters shows the search view, and a shorter one returns
 * to the last remembered tab.
 */
package com.taldaro.container.bookshelf

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.AsyncTask
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import books.BookRepository
import com.fenvezo.wrapper.EventBusRegistrar
import com.taldaro.container.diary.task.DiarySyncTask
import com.taldaro.database.BookDatabase
import com.taldaro.gradebook.task.GradebookSyncTask
import com.taldaro.oup.ces.data.collection.Collections
import com.taldaro.sync.tasks.SyncConditions
import com.taldaro.sync.tasks.SyncTask
import com.taldaro.viewer.game.GameDataSync
import com.taldaro.viewer.user.ViewerUserPreferences
import com.squareup.otto.Subscribe
import event.BookEvents.BooksReadyEvent
import model.BookCardTO
import preference.IntPreference

@dagger.hilt.android.lifecycle.HiltViewModel
class BookshelfViewModel @javax.inject.Inject constructor(private val application: Application) : ViewModel() {

    private val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Each of the three syncs starts only if its own check reports it is needed, so a reconnect
     * with nothing to sync starts no work.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (SyncConditions.isSyncNeeded(application)) SyncTask(application).start()
            if (DiarySyncTask.isSyncNeeded(application, userId)) DiarySyncTask(application, userId).execute()
            // Runs on the thread-pool executor so this task is not queued behind other AsyncTasks
            // on the default serial executor.
            if (GradebookSyncTask.isSyncNeeded(application)) GradebookSyncTask(application).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    private val viewTypeStore = IntPreference(application, "bookshelf-config", 2)

    /**
     * Delegated to viewTypeStore, so each read and write of this property goes through the
     * preference store.
     */
    private var currentViewType by viewTypeStore
    /**
     * Seeded once from the stored value; after that, changes reach it only through applyViewType.
     */
    private val currentViewTypeState = MutableLiveData(currentViewType)

    private val previousTabStore = IntPreference(application, "bookshelf-config", 1)
    /**
     * Delegated to previousTabStore, so it holds the last non-search tab across reads and writes
     * through the store.
     */
    private var previousTab by previousTabStore
    private val previousTabState = MutableLiveData(previousTab)

    private val keyword = MutableLiveData<String>()
    private val searchResults = MutableLiveData<List<BookCardTO>>()

    private val primaryCollections = MutableLiveData<Collections>()
    private val secondaryCollections = MutableLiveData<Collections>()
    private val repository = BookRepository.getInstance(application)
    private val userId = ViewerUserPreferences.getUserId(application)

    init {
        repository.setViewType(currentViewType)
    }

    private fun syncGameData() {
        val db = BookDatabase.getInstance(application)
        val userHistory = db.getUserHistory()
        val storyHistory = db.getStoryHistory()
        GameDataSync.sync(application, userHistory, storyHistory)
    }

    private fun applyViewType(viewType: Int) {
        currentViewType = viewType
        currentViewTypeState.q(viewType)
    }

    val isSyncEnabled
        get() = repository?.getSyncMode() == 1

    fun updateBookStatus(bid: String, status: Int) {
        repository?.updateStatus(bid, status)
    }

    fun getPrimaryCollections(): MutableLiveData<Collections> = primaryCollections

    fun getSecondaryCollections(): MutableLiveData<Collections> = secondaryCollections

    fun getKeyword(): MutableLiveData<String> = keyword

    fun getSearchResults(): MutableLiveData<List<BookCardTO>> = searchResults

    @Subscribe
    fun onBooksReady(event: BooksReadyEvent) {
        primaryCollections.q(event.primaryCollections)
        secondaryCollections.q(event.secondaryCollections)
        // Game history is synced only for events carrying primary collection id 2; other ids just
        // pass the collections on.
        if (event.primaryCollectionId == 2) {
            syncGameData()
        }
    }

    fun getPreviousTabLiveData(): MutableLiveData<Int> = previousTabState

    fun getCurrentViewTypeLiveData(): MutableLiveData<Int> = currentViewTypeState

    /**
     * A RuntimeException from the connectivity call is swallowed so the event bus registration
     * below still happens; unregister() follows the same order.
     */
    fun register() {
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } catch(e: RuntimeException) {
            // no-op
        }
        EventBusRegistrar.register(this)
    }

    fun unregister() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch(e: RuntimeException) {
            // no-op
        }
        EventBusRegistrar.unregister(this)
    }

    /**
     * Example: "a" clears the results and goes back to previousTab, while "ab" searches the
     * repository's books and switches to view type 3. The keyword is published in both cases,
     * after the tab change.
     */
    fun search(keyword: String) {
        if (keyword.length >= 2) {
            searchResults.q(repository.getBooks().search(keyword))
            setViewType(3)
        } else {
            searchResults.q(emptyList())
            setViewType(previousTab)
        }
        this.keyword.q(keyword)
    }

    fun setViewType(viewType: Int) {
        // 3 is the search result view; it is not remembered as the previous tab.
        if (3 != viewType) {
            previousTab = viewType
        }
        // previousTabState carries the tab actually shown, including 3, while the stored
        // previousTab keeps only the last non-search tab that search() returns to.
        previousTabState.q(viewType)
    }

    /**
     * Flips 2 to 1 and every other value, including 1, to 2, then stores and publishes it through
     * applyViewType.
     */
    fun toggleViewType() {
        val newViewType = if (currentViewType == 2) {
            1
        } else {
            2
        }
        applyViewType(newViewType)
    }
}
