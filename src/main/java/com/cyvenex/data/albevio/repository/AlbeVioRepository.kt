/*
 * Fronts a remote and a local source of reading statistics and book actions. Stats reads run on
 * the IO dispatcher and turn any failure into null; a successful full-stats fetch is saved locally
 * under the user id, where getCachedAllStats reads it back without the network.
 */
package com.cyvenex.data.albevio.repository

import com.cyvenex.data.albevio.datasource.AlbeVioLocalDataSource
import com.cyvenex.data.albevio.datasource.AlbeVioRemoteDataSource
import com.cyvenex.data.albevio.model.BookStats
import com.cyvenex.data.albevio.model.ReadingStats
import com.cyvenex.middleware.learning.scheme.response.HideResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

@Singleton
class AlbeVioRepository
    @Inject
    constructor(
        private val remoteDataSource: AlbeVioRemoteDataSource,
        private val localDataSource: AlbeVioLocalDataSource,
    ) {
        suspend fun getBookStats(
            organizationIds: String,
            assignmentGroups: String,
            userId: String,
            bookId: String,
        ): BookStats? =
            withContext(Dispatchers.IO) {
                // Any exception yields null, so a failed request looks the same as an absent
                // result.
                runCatching {
                    remoteDataSource.getBookStats(organizationIds, assignmentGroups, userId, bookId)
                }.getOrNull()
            }

        suspend fun getLatestAllStats(
            organizationIds: String,
            assignmentGroups: String,
            userId: String,
        ): ReadingStats? =
            withContext(Dispatchers.IO) {
                // Saves only a non-null result; on failure the earlier cached stats are left
                // untouched.
                runCatching {
                    remoteDataSource.getAllStats(organizationIds, assignmentGroups, userId)
                }.getOrNull()?.also { localDataSource.saveReadingStats(userId, it) }
            }

        // Reads only the local store, so it reflects the last successful getLatestAllStats for
        // this user.
        suspend fun getCachedAllStats(userId: String): ReadingStats? =
            withContext(Dispatchers.IO) {
                localDataSource.getReadingStats(userId)
            }

        // Returns the raw Retrofit response for the caller to check and read; unlike the stats
        // calls, exceptions are not caught here.
        suspend fun downloadBook(
            organizationIds: String,
            assignmentGroups: String,
            userId: String,
            userName: String,
            acceptType: String,
        ): Response<ResponseBody> =
            remoteDataSource.getReadingReport(
                organizationIds,
                assignmentGroups,
                userId,
                userName,
                acceptType,
            )

        // Like downloadBook, failures reach the caller.
        suspend fun hideBook(
            organizationIds: String,
            assignmentGroups: String,
            userId: String,
            bookId: String,
            status: Boolean,
        ): HideResponse =
            remoteDataSource.hideBook(
                organizationIds,
                assignmentGroups,
                userId,
                bookId,
                status,
            )
    }
