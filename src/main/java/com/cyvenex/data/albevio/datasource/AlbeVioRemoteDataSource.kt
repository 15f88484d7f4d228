/*
 * Calls LearningApi for a user's overall reading stats, one book's stats and a reading report, and
 * to set a book's hidden flag, then maps the response DTOs into the app's models. Each method is a
 * single suspend call, and no state is shared between calls, so they can run in any order from a
 * coroutine. The hidden flag crosses the API as an integer: it is read as 1 for true and sent as 1
 * or 0.
 */
package com.cyvenex.data.albevio.datasource

import android.content.Context
import com.cyvenex.data.albevio.model.BookStats
import com.cyvenex.data.albevio.model.ReadBook
import com.cyvenex.data.albevio.model.ReadingStats
import com.cyvenex.data.albevio.model.ReadingTime
import com.cyvenex.middleware.learning.scheme.request.HideRequest
import com.cyvenex.middleware.learning.scheme.response.HideResponse
import learning.api.LearningApi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Response

@Singleton
class AlbeVioRemoteDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: LearningApi
) {

    /**
     * Returns the injected application context, not an activity context.
     */
    fun getContext() = context

    /**
     * Copies the results payload field by field; both book lists keep the server's order, with
     * each item converted by ReadBook.fromDto.
     */
    suspend fun getAllStats(organizationIds: String, assignmentGroups: String, userId: String): ReadingStats {
        val result = service.getReadingStats(organizationIds, assignmentGroups, userId).results
        return ReadingStats(
            result.readBooksCount,
            result.readWordsCount,
            ReadingTime(
                result.timeSpentReading.hours,
                result.timeSpentReading.minutes,
                result.timeSpentReading.totalSeconds
            ),
            result.readBooks.map { ReadBook.fromDto(it) },
            result.readingBooks.map { ReadBook.fromDto(it) }
        )
    }

    suspend fun getBookStats(
        organizationIds: String,
        assignmentGroups: String,
        userId: String,
        bookId: String
    ): BookStats {
        // The service takes bookId before userId, the reverse of this method's parameter order;
        // swapping them sends the wrong ids.
        val result = service.getBookStats(organizationIds, assignmentGroups, bookId, userId).results
        // hidden is true only when the server sends 1; 0 or any other number gives false.
        return BookStats(
            result.bid,
            result.lastReadTime,
            result.totalReadingTime,
            result.readPercentage,
            result.hidden == 1,
            result.readStatus
        )
    }

    suspend fun getReadingReport(
        organizationIds: String,
        assignmentGroups: String,
        userId: String,
        userName: String,
        acceptType: String
    ): Response<ResponseBody> {
        // Arguments are reordered to the service's signature: acceptType first, then
        // organizationIds, assignmentGroups, userName, userId. The raw response is returned for the
        // caller to check and read.
        return service.getCertificate(acceptType, organizationIds, assignmentGroups, userName, userId)
    }

    suspend fun hideBook(
        organizationIds: String,
        assignmentGroups: String,
        userId: String,
        bookId: String,
        hidden: Boolean
    ): HideResponse {
        // As in getBookStats, bookId goes before userId; true is sent as 1 and false as 0.
        return service.patchBookStats(
            organizationIds, assignmentGroups, bookId, userId,
            HideRequest(if (hidden) 1 else 0)
        )
    }
}
