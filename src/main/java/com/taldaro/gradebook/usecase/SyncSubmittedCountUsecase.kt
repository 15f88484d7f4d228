/*
 * Fetches the per-exercise submit counts for one user and product from the exercise repository and
 * stores each one as a row through the submit-count DAO. A failed fetch is caught and treated like
 * an empty result, so nothing is written and the caller sees no error.
 */
package com.taldaro.gradebook.usecase

import com.cyvenex.data.exercise.repository.ExerciseRepository
import com.cyvenex.database.dao.ExerciseSubmitCountDao
import app.db.entity.ExerciseSubmitCountEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SyncSubmittedCountUsecase @Inject constructor(
    private val submitCountDao: ExerciseSubmitCountDao,
    private val exerciseRepository: ExerciseRepository,
) {

    suspend fun execute(userId: String, productId: String) {
        val result = exerciseRepository.runCatching {
            getSubmitCount(userId, productId)
        }
        result.getOrNull()?.forEach {
            // Each returned item is inserted with its own call, keyed by the given user and
            // product plus the item's exercise id.
            submitCountDao.insertSubmitCount(
                ExerciseSubmitCountEntity(
                    userId = userId,
                    productId = productId,
                    exerciseId = it.exerciseId,
                    submitCount = it.submitCount
                )
            )
        }
    }
}
