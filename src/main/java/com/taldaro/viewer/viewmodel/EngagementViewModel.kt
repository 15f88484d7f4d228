/*
 * Records page-reading events for one book as ReadingEngagementEntity rows and submits the stored
 * rows from time to time. User, book, product and organization ids are read from SavedStateHandle,
 * each defaulting to an empty string. recordPage writes open and turn rows, and onCleared writes a
 * closing row. A loop started in init hands stored rows to the submit use case every two minutes
 * until onCleared ends it.
 */
package com.taldaro.viewer.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvenex.database.dao.ReadingEngagementDao
import com.taldaro.engagement.usecase.SubmitReadingEngagementUsecase
import com.taldaro.viewer.BookConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.entity.ReadingEngagementEntity
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class EngagementViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val submitEngagementsUsecase: SubmitReadingEngagementUsecase,
    private val readingEngagementDao: ReadingEngagementDao,
) : ViewModel() {

    private val userId: String = savedState["user_id"] ?: ""

    private val bookId: String = savedState["bid"] ?: ""

    private val productId: String = savedState["product_id"] ?: ""
    
    private val organizationIds: String = savedState["organization_ids"] ?: ""

    /**
     * -1 means no page recorded yet. The first recordPage writes "open" and later calls write
     * "turn"; a call for the page recorded last writes nothing.
     */
    private var currentPage: Int = -1

    /**
     * Checked by the submit loop after each wait; onCleared sets it to false.
     */
    private var active: Boolean = true

    init {
        viewModelScope.launch {
            while (active) {
                delay(2 * 60 * 1000L)
                flushPendingEngagements()
            }
        }
    }

    private suspend fun flushPendingEngagements() {
        // Exceptions from the submit are swallowed, so one failure does not end the loop.
        runCatching {
            submitEngagementsUsecase.submitStoredEngagements(userId, bookId)
        }
    }

    fun recordPage(page: Int, timestamp: Long = System.currentTimeMillis()) {
        if (page == currentPage) return
        val verb = if (currentPage == -1) "open" else "turn"
        readingEngagementDao.insertEngagement(
            ReadingEngagementEntity(
                userId = userId,
                bookId = bookId,
                pageIndex = page.coerceIn(0, BookConfig.totalPage - 1),
                timestamp = timestamp,
                verb = verb,
                productId = productId,
                organizationIds = organizationIds
            )
        )
        // The raw page is kept, so the duplicate check compares requested pages, not clamped ones.
        currentPage = page
    }

    override fun onCleared() {
        if (currentPage == -1) {
            return
        }
        val timestamp = System.currentTimeMillis()
        readingEngagementDao.insertEngagement(
            ReadingEngagementEntity(
                userId = userId,
                bookId = bookId,
                pageIndex = currentPage.coerceIn(0, BookConfig.totalPage - 1),
                timestamp = timestamp,
                verb = "close",
                productId = productId,
                organizationIds = organizationIds
            )
        )
        currentPage = -1
        active = false
    }
}
