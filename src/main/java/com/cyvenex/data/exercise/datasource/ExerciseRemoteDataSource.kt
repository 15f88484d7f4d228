/*
 * Wraps the learning service for exercises: reads submit counts per exercise for a book, and posts
 * answer and reveal statements, each converted with toStatement. No errors are caught here, so
 * exceptions from the service reach the caller.
 */
package com.cyvenex.data.exercise.datasource

import com.cyvenex.data.exercise.model.RevealAnswer
import com.cyvenex.data.exercise.model.SubmitAnswer
import com.cyvenex.data.exercise.model.SubmitCount
import learning.api.LearningApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExerciseRemoteDataSource @Inject constructor(private val service: LearningApi) {

    suspend fun getSubmitCount(bookId: String, exerciseIds: String): List<SubmitCount> {
        val response = service.getExerciseSubmitCount(bookId, exerciseIds)
        return response.exercises.map { SubmitCount(it.id,it.count) }
    }

    suspend fun submitAnswerStatements(answers: List<SubmitAnswer>):Boolean {
        // The result is only the response's success flag.
        val response= service.postAnswers(answers.map { it.toStatement() })
        return response.isSuccessful()
    }

    suspend fun submitRevealStatements(reveals: List<RevealAnswer>):Boolean {
        val response= service.postReveals(reveals.map { it.toStatement() })
        return response.isSuccessful()
    }
}
