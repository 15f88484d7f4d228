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

    fun getContext() = context

    suspend fun getAllStats(userId: String, schoolId: String, classId: String): ReadingStats {
        val result = service.getReadingStats(userId, schoolId, classId).results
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
        userId: String,
        bookId: String,
        schoolId: String,
        classId: String
    ): BookStats {
        // The service takes classId before schoolId, the reverse of this method's parameter order;
        // swapping them sends the wrong ids.
        val result = service.getBookStats(userId, bookId, classId, schoolId).results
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
        userId: String,
        schoolId: String,
        classId: String,
        bookId: String,
        period: String
    ): Response<ResponseBody> {
        // Arguments are reordered to the service's signature: period first, then userId, schoolId,
        // bookId, classId. The raw response is returned for the caller to check and read.
        return service.getCertificate(period, userId, schoolId, bookId, classId)
    }

    suspend fun hideBook(
        userId: String,
        bookId: String,
        schoolId: String,
        classId: String,
        hidden: Boolean
    ): HideResponse {
        // Hidden is sent as 1 or 0, matching the integer form read back in getBookStats.
        return service.patchBookStats(
            userId, bookId, classId, schoolId,
            HideRequest(if (hidden) 1 else 0)
        )
    }
}
