/*
 * Fetches the latest overall reading stats for one user from the repository, passing the
 * organization IDs and assignment-group JSON along with the user ID.
 */
package com.taldaro.olb.diary.usecase

import com.cyvenex.data.library.repository.LibraryRepository
import com.cyvenex.data.albevio.model.ReadingStats
import com.cyvenex.data.albevio.repository.AlbeVioRepository
import com.taldaro.ces.repository.UserRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchLatestAlbeVioStatsUsecase @Inject constructor(
    private val userRepository: UserRepository,
    private val libraryRepository: LibraryRepository,
    private val diaryRepository: AlbeVioRepository,
) {
    /**
     * Context values are read on each call, in argument order, and a null result is returned as
     * is.
     */
    suspend fun execute(userId: String): ReadingStats? = diaryRepository.getLatestAllStats(
        userRepository.getOrganizationIds(),
        libraryRepository.getAssignmentGroupsJson(),
        userId
    )
}
