/*
 * Exposes reading diary statistics to the UI through LiveData fields, which publishStats fills
 * from a ReadingStats value. On creation it loads stats through FetchReadingStatsUsecase, while
 * hideBook and syncAlbeVioStats reload them through FetchLatestAlbeVioStatsUsecase. A sync first
 * flushes pending exercise and reader statements, tracks its progress in syncState, and also posts
 * the fresh stats on the EventBus. All work runs in viewModelScope, so it is cancelled when the
 * view model is cleared.
 */
package com.taldaro.olb.diary

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvezo.wrapper.EventBus
import com.cyvenex.data.albevio.model.ReadBook
import com.cyvenex.data.albevio.model.ReadingStats
import com.taldaro.gradebook.usecase.FlushPendingExerciseStatementsUsecase
import com.taldaro.olb.diary.usecase.FetchLatestAlbeVioStatsUsecase
import com.taldaro.olb.diary.usecase.FetchReadingStatsUsecase
import com.taldaro.olb.diary.usecase.FlushPendingReadersStatementsUsecase
import com.taldaro.olb.diary.usecase.HideAlbeVioUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import kotlinx.coroutines.launch
import reading.stats.ReadingStatsEvents
import javax.inject.Inject

/**
 * View model holding the reading diary statistics.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class AlbeVioViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fetchCachedStatsUsecase: FetchReadingStatsUsecase,
    private val fetchLatestStatsUsecase: FetchLatestAlbeVioStatsUsecase,
    private val flushPendingReadersStatementsUsecase: FlushPendingReadersStatementsUsecase,
    private val flushPendingExerciseStatementsUsecase: FlushPendingExerciseStatementsUsecase,
    private val hideFromAlbeVioUsecase: HideAlbeVioUsecase,
) : ViewModel() {
    /**
     * Read once at construction, and every use case call in this class uses this id.
     */
    private val userId = UserAccount.getUserId(context)
    val readBooksCount = MutableLiveData<Int>()
    val readWordsCount = MutableLiveData<Int>()
    val totalRead = MutableLiveData<String>()
    val readTime = MutableLiveData<String>()
    val readBooks = MutableLiveData<List<ReadBook>>()
    val readingBooks = MutableLiveData<List<ReadBook>>()
    val syncState: MutableLiveData<DiaryProgressState> =
        MutableLiveData(DiaryProgressState.NONE)

    init {
        viewModelScope.launch {
            // A null result leaves every stats field unset, and syncState stays NONE.
            fetchCachedStatsUsecase.execute(userId)?.let(::publishStats)
        }
    }

    fun hideBook(bid: String) {
        viewModelScope.launch {
            val next = hideFromAlbeVioUsecase.execute(
                userId = userId,
                bookId = bid,
                hide = true,
            )
            // Stats reload only when the hide call returns true; otherwise the LiveData keep the
            // old lists, so the book stays visible.
            if (next) {
                fetchLatestStatsUsecase.execute(userId)?.let(::publishStats)
            }
        }
    }

    /**
     * onSyncComplete runs once per call, with true when all steps succeed and false when any
     * throws, after syncState has been updated.
     */
    fun syncAlbeVioStats(
        onSyncComplete: (Boolean) -> Unit = DefaultSyncCallback
    ) {
        // Set before launching, so observers see IN_PROGRESS at once; like the later writes, this
        // must happen on the main thread.
        syncState.value = DiaryProgressState.IN_PROGRESS

        viewModelScope.launch {
            val next =
                runCatching {
                    flushPendingExerciseStatementsUsecase.execute()
                    flushPendingReadersStatementsUsecase.execute(userId)
                    fetchLatestStatsUsecase.execute(userId)
                }
            // Success does not mean stats exist: a null fetch result still reports COMPLETE and
            // true, and then nothing is published or posted below.
            if (next.isSuccess) {
                syncState.value = DiaryProgressState.COMPLETE
                onSyncComplete(true)
            }
            if (next.isFailure) {
                syncState.value = DiaryProgressState.FAILED
                onSyncComplete(false)
            }
            // Publish the fresh stats locally and to other listeners on the event bus.
            next.getOrNull()?.let { freshStats ->
                publishStats(freshStats)
                // Posted after publishStats, so when listeners receive the event this view model's
                // LiveData already hold the same stats.
                EventBus.post(ReadingStatsEvents.StatsUpdated(freshStats))
            }
        }
    }

    /**
     * Counts are copied as they are, while both book lists drop entries whose hidden flag is set,
     * which is how a hidden book disappears once stats reload.
     */
    private fun publishStats(stats: ReadingStats) {
        readBooksCount.value = stats.readBooksCount
        readWordsCount.value = stats.readWordsCount
        totalRead.value = stats.getTotalRead()
        readTime.value = stats.getReadTime()
        readBooks.value = stats.readBooks.filterNot(ReadBook::hidden)
        readingBooks.value = stats.readingBooks.filterNot(ReadBook::hidden)
    }
}
