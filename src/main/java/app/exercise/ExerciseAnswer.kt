/*
 * Holds one user's answer to an exercise and maps it to a database entity for storage.
 */
package app.exercise

import app.db.entity.ExerciseAnswerEntity

data class ExerciseAnswer(
    val userId: String,
    val productId: String,
    val exerciseId: String,
    val organizationIds: String,
    val groupIds: String,
    val timestamp: Long,
    val score: Int,
    val revealed: Boolean,
    val serializedAnswers: String,
) {
    /**
     * Arguments are passed by position, and revealed is stored as the integer 1 or 0.
     */
    fun toRecord() = ExerciseAnswerEntity(
        userId, timestamp, productId, exerciseId, if(revealed) 1 else 0, score, organizationIds, groupIds, serializedAnswers
    )
}
