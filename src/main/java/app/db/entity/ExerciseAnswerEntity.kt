/*
 * Room entity for the exercise-answer table, storing one user's answer to an exercise with its
 * score and revealed flag, plus product, organization and assignment ids as strings.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The timestamp is part of the key, so the same user can keep several answers to one exercise as
 * separate rows.
 */
@Entity(tableName = "exercise-answer",
        primaryKeys = arrayOf("user-id", "exercise-id", "timestamp"))
data class ExerciseAnswerEntity(
    @ColumnInfo(name = "user-id") val userId: String,
    @ColumnInfo(name = "timestamp", defaultValue = "0") val timestamp: Long,
    @ColumnInfo(name = "product-id") val productId: String,
    @ColumnInfo(name = "exercise-id") val exerciseId: String,
    @ColumnInfo(name = "exercise-revealed", defaultValue = "0") val revealed: Int,
    @ColumnInfo(name = "exercise-score", defaultValue = "0") val score: Int,
    @ColumnInfo(name = "organization-ids") val organizationIds: String,
    @ColumnInfo(name = "assignment-ids") val assignmentIds: String,
    @ColumnInfo(name = "answers") val answers: String
)
