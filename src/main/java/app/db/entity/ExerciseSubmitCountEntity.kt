/*
 * Room entity counting submits; the user, product and exercise key allows only one row per triple,
 * so each count lives in a single row.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "exercise-submit-count",
        primaryKeys = arrayOf("user-id", "product-id", "exercise-id"))
data class ExerciseSubmitCountEntity(
    @ColumnInfo(name = "user-id") val userId: String,
    @ColumnInfo(name = "product-id") val productId: String,
    @ColumnInfo(name = "exercise-id") val exerciseId: String,
    @ColumnInfo(name = "submit-count") val submitCount: Int
)
