/*
 * Carries one exercise submission with its answers and maps it field for field onto the middleware
 * AnswerStatement.
 */
package com.cyvenex.data.exercise.model

import com.cyvenex.middleware.learning.scheme.request.AnswerStatement

/**
 * Data class that can be converted into an [AnswerStatement]
 */
data class SubmitAnswer(
    val userId: String,
    val organizationIds: List<String>,
    val groupIds: List<String>,
    val productId: String,
    val exerciseId: String,
    val timestamp: Long,
    val score: Int,
    val revealed: Boolean,
    val answers : List<Answer>
) {
    /**
     * Fields are copied across by name, and answers is the one field that needs converting.
     */
    fun toStatement(): AnswerStatement =
        AnswerStatement(
            userId = userId,
            organizationIds = organizationIds,
            groupIds = groupIds,
            productId = productId,
            exerciseId = exerciseId,
            timestamp = timestamp,
            score = score,
            revealed = revealed,
            answers = answers.map {
                // The middleware Answer is fully qualified because the local Answer has the same
                // simple name. Its arguments are positional, so their order must match its
                // constructor.
                com.cyvenex.middleware.learning.scheme.request.Answer(it.type, it.page, it.quizId, it.answer, it.checked)
            }
        )

}// End of class
