/*
 * Stores a submitted exercise answer, increments the user's submit count for that exercise, and
 * tries to upload the answer right away. The stored answer row is removed only when the repository
 * returns true. Otherwise it stays for the batch flush to send later.
 */
package com.taldaro.gradebook.usecase

import app.db.entity.ExerciseSubmitCountEntity
import app.exercise.ExerciseAnswer
import com.google.gson.Gson
import com.cyvenex.data.exercise.model.Answer
import com.cyvenex.data.exercise.model.SubmitAnswer
import com.cyvenex.data.exercise.repository.ExerciseRepository
import com.cyvenex.database.dao.ExerciseAnswerDao
import com.cyvenex.database.dao.ExerciseSubmitCountDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubmitExerciseUsecase @Inject constructor(
    private val exerciseAnswerDao: ExerciseAnswerDao,
    private val submitCountDao: ExerciseSubmitCountDao,
    private val repository: ExerciseRepository,
) {

    private fun updateSubmitCount(submittedAnswer: ExerciseAnswer) {
        // Reads the stored count for this user, product and exercise and adds one, so a stored 2
        // becomes 3. With no stored row the count starts at 1.
        val submitCount = submitCountDao.getSubmitCount(
            submittedAnswer.userId,
            submittedAnswer.productId,
            submittedAnswer.exerciseId
        )?.submitCount?.plus(1) ?: 1
        val submitCountRecord = ExerciseSubmitCountEntity(
            userId = submittedAnswer.userId,
            productId = submittedAnswer.productId,
            exerciseId = submittedAnswer.exerciseId,
            submitCount = submitCount,
        )
        submitCountDao.insertSubmitCount(submitCountRecord)
    }

    suspend fun execute(submitted: ExerciseAnswer) {
        val entity = submitted.toRecord()
        runCatching {
            exerciseAnswerDao.insertAnswer(entity)
            // The count is updated before the upload, so it rises even when the upload fails. The
            // later batch flush does not change the count again.
            updateSubmitCount(submitted)
            // The request is built from the submitted object rather than the stored row. Because
            // of this, revealed is already a Boolean, and the answers are parsed with Gson
            // directly from serializedAnswers.
            listOf(
                SubmitAnswer(
                    userId = submitted.userId,
                    organizationIds = submitted.organizationIds.split(","),
                    groupIds = submitted.groupIds.split(","),
                    productId = submitted.productId,
                    exerciseId = submitted.exerciseId,
                    timestamp = submitted.timestamp,
                    score = submitted.score,
                    revealed = submitted.revealed,
                    answers = Gson().fromJson(
                        submitted.serializedAnswers,
                        Array<Answer>::class.java,
                    ).toList(),
                )
            ).let { submittedAnswers ->
                repository.submitAnswerStatements(submittedAnswers)
            }
        }.onSuccess { isSubmitted ->
            if (isSubmitted) exerciseAnswerDao.deleteAnswer(entity)
        }
    }
}
