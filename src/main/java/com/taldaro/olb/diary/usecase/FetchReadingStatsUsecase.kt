/*
 * Returns one user's overall reading stats through the repository's cached lookup, with no
 * organization or assignment-group context.
 */
package com.taldaro.olb.diary.usecase

import com.cyvenex.data.albevio.model.ReadingStats
import com.cyvenex.data.albevio.repository.AlbeVioRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchReadingStatsUsecase @Inject constructor(
    private val diaryRepository: AlbeVioRepository,
) {
    suspend fun execute(userId: String): ReadingStats? = diaryRepository.getCachedAllStats(userId)
}
