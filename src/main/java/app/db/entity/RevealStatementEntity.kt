/*
 * Room entity for the reveal-statement table, keeping a user's revealed value for an exercise with
 * product, organization and assignment ids as strings. The user, exercise and timestamp key keeps
 * repeated reveals by one user as separate rows.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "reveal-statement",
        primaryKeys = arrayOf("user-id", "exercise-id", "timestamp"))
data class RevealStatementEntity(
    @ColumnInfo(name = "user-id") val userId: String,
    @ColumnInfo(name = "timestamp", defaultValue = "0") val timestamp: Long,
    @ColumnInfo(name = "product-id") val productId: String,
    @ColumnInfo(name = "exercise-id") val exerciseId: String,
    @ColumnInfo(name = "exercise-revealed", defaultValue = "0") val revealed: Int,
    @ColumnInfo(name = "organization-ids") val organizationIds: String,
    @ColumnInfo(name = "assignment-ids") val assignmentIds: String
)
