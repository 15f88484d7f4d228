/*
 * Sets the hidden state of a book for a user through the repository, passing organization IDs and
 * assignment-group JSON, and returns the results flag of the response.
 */
package com.taldaro.olb.diary.usecase

import com.cyvenex.data.library.repository.LibraryRepository
import com.cyvenex.data.albevio.repository.AlbeVioRepository
import com.taldaro.ces.repository.UserRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HideAlbeVioUsecase @Inject constructor(
    private val userRepository: UserRepository,
    private val libraryRepository: LibraryRepository,
    private val diaryRepository: AlbeVioRepository,
) {
    /**
     * The same call serves both directions, because the hide argument is sent as status.
     */
    suspend fun execute(userId: String, bookId: String, hide: Boolean): Boolean = diaryRepository.hideBook(
        userRepository.getOrganizationIds(),
        libraryRepository.getAssignmentGroupsJson(),
        userId,
        bookId,
        status = hide
    ).results
}
