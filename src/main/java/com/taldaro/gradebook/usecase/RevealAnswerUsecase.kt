/*
 * Stores a reveal statement locally and tries to upload it at once, removing the stored copy only
 * after the repository accepts it.
 */
package com.taldaro.gradebook.usecase

import app.exercise.RevealStatement
import com.cyvenex.data.exercise.model.RevealAnswer
import com.cyvenex.data.exercise.repository.ExerciseRepository
import com.cyvenex.database.dao.RevealStatementDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RevealAnswerUsecase @Inject constructor(
    private val statementDao: RevealStatementDao,
    private val repository: ExerciseRepository,
) {

    suspend fun execute(statement: RevealStatement) {
        val entity = statement.toRecord()
        // Exceptions from the insert or the upload are caught and dropped, and the stored row is
        // deleted only on a true result.
        runCatching {
            // The row is inserted before the upload, so it stays behind for the pending-statement
            // flush if the upload fails or throws.
            statementDao.insert(entity)
            listOf(
                RevealAnswer(
                    userId = entity.userId,
                    productId = entity.productId,
                    exerciseId = entity.exerciseId,
                    organizationIds = entity.organizationIds.split(","),
                    groupIds = entity.assignmentIds.split(","),
                    timestamp = entity.timestamp,
                    revealed = entity.revealed == 1,
                )
            ).let { submittedAnswers ->
                repository.submitRevealStatements(submittedAnswers)
            }
        }.onSuccess { isSubmitted ->
            if (isSubmitted) statementDao.delete(entity)
        }
    }
}
