/*
 * Room data access for per-user exercise rows that hold a state value plus submitted and revealed
 * flags. Each default method reads the current row, falling back to a fresh entity when none
 * exists. It then writes a whole new entity through the REPLACE insert, changing some fields and
 * carrying the rest over from the row that was read.
 */
package com.taldaro.room.dao

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.lastpage.ExerciseEntity
import com.taldaro.room.SpindleDatabase
import com.taldaro.viewer.quiz.group.QuizStateDef
import kotlin.jvm.JvmStatic

@Dao
interface ExerciseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExercises(exercises: List<ExerciseEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExercise(exercise: ExerciseEntity)

    @Query("SELECT * FROM exercise WHERE user_id = :userId AND exercise_id = :exerciseId")
    fun getExercise(userId: String, exerciseId: String): ExerciseEntity?

    fun setExerciseState(userId: String, exerciseId: String, @QuizStateDef state: Int) {
        // Only the state changes, and the stored submitted and revealed flags are kept; with no
        // row yet, the fallback entity supplies its constructor defaults for both flags.
        val exercise = getExercise(userId, exerciseId) ?: ExerciseEntity(
            userId,
            exerciseId,
            state,
        )
        insertExercise(
            ExerciseEntity(
                userId,
                exerciseId,
                state,
                exercise.isSubmittedValue,
                exercise.isRevealedValue
            )
        )
    }

    /**
     * Writes state 3 with revealed forced to true, while keeping the stored submitted flag.
     */
    fun resetExercise(userId: String, exerciseId: String) {
        val exercise = getExercise(userId, exerciseId) ?: ExerciseEntity(
            userId,
            exerciseId
        )
        insertExercise(
            ExerciseEntity(
                userId,
                exerciseId,
                3,
                exercise.isSubmittedValue,
                true
            )
        )
    }

    /**
     * The row is not removed: this writes state 1 with submitted set to true and keeps the stored
     * revealed flag.
     */
    fun deleteExercise(userId: String, exerciseId: String) {
        val exercise = getExercise(userId, exerciseId) ?: ExerciseEntity(
            userId,
            exerciseId
        )
        insertExercise(ExerciseEntity(userId, exerciseId, 1, true, exercise.isRevealedValue))
    }

    /**
     * Returns the raw exercise_state column, whose values follow QuizStateDef.
     */
    @QuizStateDef
    @Query("SELECT exercise_state FROM exercise WHERE user_id = :userId AND exercise_id = :exerciseId")
    fun getExerciseState(userId: String, exerciseId: String): Int

    @Query("SELECT revealed FROM exercise WHERE user_id = :userId AND exercise_id = :exerciseId")
    fun isRevealed(userId: String, exerciseId: String): Boolean

    companion object {

        @JvmStatic
        fun create(context: Context) = SpindleDatabase.getDatabase(context).exerciseDao()
    }

}
