/*
 * Uploads the signed-in user's stored reveal statements and exercise answers, then deletes the
 * rows that were sent. execute flushes reveal statements first and exercise answers second. Each
 * flush reads its rows and converts them into the repository's request models. It sends them as
 * one batch and deletes those same rows only when the repository reports success.
 */
package com.taldaro.gradebook.usecase

import android.content.Context
import com.google.gson.Gson
import com.cyvenex.data.exercise.model.Answer
import com.cyvenex.data.exercise.model.RevealAnswer
import com.cyvenex.data.exercise.model.SubmitAnswer
import com.cyvenex.data.exercise.repository.ExerciseRepository
import com.cyvenex.database.dao.ExerciseAnswerDao
import com.cyvenex.database.dao.RevealStatementDao
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlushPendingExerciseStatementsUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: ExerciseRepository,
    private val revealStatementDao: RevealStatementDao,
    private val exerciseAnswerDao: ExerciseAnswerDao,
) {

    /**
     * Read on each access, so every flush uses the user signed in at that time.
     */
    private val userId: String get() = UserAccount.currentUserId(context)

    private suspend fun flushExerciseAnswers() {
        val entities = exerciseAnswerDao.getAnswersForUser(userId)
        if (entities.isEmpty()) return
        // The comma-joined id columns are split back into lists, revealed is stored as an integer
        // where 1 means true, and answers holds a JSON array that Gson parses.
        val submittedAnswers = entities.map {
            SubmitAnswer(
                userId = it.userId,
                organizationIds = it.organizationIds.split(","),
                groupIds = it.assignmentIds.split(","),
                productId = it.productId,
                exerciseId = it.exerciseId,
                timestamp = it.timestamp,
                score = it.score,
                revealed = it.revealed == 1,
                answers = Gson().fromJson(
                    it.answers,
                    Array<Answer>::class.java
                ).toList()
            )
        }
        val isUploaded = repository.submitAnswerStatements(submittedAnswers)
        // On a false result the rows stay stored for a later flush. Deletion uses the list read
        // above, so rows added after that read are not passed to the delete.
        if (isUploaded) exerciseAnswerDao.deleteAnswers(entities)
    }

    private suspend fun flushRevealStatements() {
        val entities = revealStatementDao.findByUserId(userId)
        if (entities.isEmpty()) return
        val submittedAnswers = entities.map {
            RevealAnswer(
                userId = it.userId,
                productId = it.productId,
                exerciseId = it.exerciseId,
                organizationIds = it.organizationIds.split(","),
                groupIds = it.assignmentIds.split(","),
                timestamp = it.timestamp,
                revealed = it.revealed == 1,
            )
        }
        val isUploaded = repository.submitRevealStatements(submittedAnswers)
        if (isUploaded) revealStatementDao.deleteAll(entities)
    }

    // Uploads locally stored statements; any failure is swallowed.
    suspend fun execute(): Unit = runCatching {
        // Both flushes run inside one runCatching, so an exception in the reveal flush skips the
        // answer flush for this call.
        flushRevealStatements()
        flushExerciseAnswers()
    }.getOrDefault(Unit)
}
