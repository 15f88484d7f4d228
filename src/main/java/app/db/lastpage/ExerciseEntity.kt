package app.db.lastpage

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A user's state in one exercise: its state code, and whether it was submitted or revealed. */
@Entity(tableName = "exercise", primaryKeys = ["user_id", "exercise_id"])
data class ExerciseEntity @JvmOverloads constructor(
    @ColumnInfo(name = "user_id") val userIdValue: String,
    @ColumnInfo(name = "exercise_id") val exerciseIdValue: String,
    @ColumnInfo(name = "exercise_state") val exerciseStateValue: Int = 0,
    @ColumnInfo(name = "submitted") val isSubmittedValue: Boolean = false,
    @ColumnInfo(name = "revealed") val isRevealedValue: Boolean = false
)
