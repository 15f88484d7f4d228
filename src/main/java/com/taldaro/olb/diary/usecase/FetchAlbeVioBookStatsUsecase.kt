/*
 * Fetches one user's reading stats for a single book from the repository, adding the user's
 * organization IDs and the assignment-group JSON as context.
 */
package com.taldaro.olb.diary.usecase

import com.cyvenex.data.library.repository.LibraryRepository
import com.cyvenex.data.albevio.model.BookStats
import com.cyvenex.data.albevio.repository.AlbeVioRepository
import com.taldaro.ces.repository.UserRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchAlbeVioBookStatsUsecase @Inject constructor(
    private val userRepository: UserRepository,
    private val libraryRepository: LibraryRepository,
    private val diaryRepository: AlbeVioRepository,
) {
    /**
     * Both context values are read anew on every call, before the repository call; a null result
     * is returned unchanged.
     */
    suspend fun execute(userId: String, bookId: String): BookStats? = diaryRepository.getBookStats(
        userRepository.getOrganizationIds(),
        libraryRepository.getAssignmentGroupsJson(),
        userId,
        bookId,
    )
}
