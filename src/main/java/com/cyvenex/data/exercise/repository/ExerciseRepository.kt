/*
 * Wraps the exercise remote data source so each call runs on Dispatchers.IO, letting callers
 * suspend from any coroutine context, including the main one. Results come back exactly as the
 * data source returns them, with no caching or mapping in between.
 */
package com.cyvenex.data.exercise.repository

import com.cyvenex.data.exercise.datasource.ExerciseRemoteDataSource
import com.cyvenex.data.exercise.model.RevealAnswer
import com.cyvenex.data.exercise.model.SubmitAnswer
import com.cyvenex.data.exercise.model.SubmitCount
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ExerciseRepository @Inject constructor(
    private val remoteDataSource: ExerciseRemoteDataSource,
) {
    /**
     * Switches to IO only for the remote call; the caller then resumes on its own context with the
     * list.
     */
    suspend fun getSubmitCount(bookId: String, gameType: String): List<SubmitCount> {
        return withContext(Dispatchers.IO) {
            remoteDataSource.getSubmitCount(bookId, gameType)
        }
    }

    suspend fun submitAnswerStatements(answers: List<SubmitAnswer>): Boolean {
        return withContext(Dispatchers.IO) {
            remoteDataSource.submitAnswerStatements(answers)
        }
    }

    suspend fun submitRevealStatements(reveals: List<RevealAnswer>): Boolean {
        return withContext(Dispatchers.IO) {
            remoteDataSource.submitRevealStatements(reveals)
        }
    }
}
