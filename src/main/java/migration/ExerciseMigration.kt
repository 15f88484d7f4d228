/*
 * Copies each exercise state from the legacy exercise store into the exercise table in one
 * transaction. User and exercise ids are bound as strings, and the state and the two flags go into
 * the SQL text.
 */
package migration

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import com.taldaro.database.ExerciseDatabase

object ExerciseMigration {

    fun migrate(context: Context, db: SupportSQLiteDatabase) {
        db.beginTransaction()

        val storage = ExerciseDatabase.getInstance(context)
        val data = storage.getAll()
        for (item in data) {

            // Compose SQL
            val submitted = if (item.isSubmittedValue) 1 else 0
            val revealed = if (item.isRevealedValue) 1 else 0

            val sql = "INSERT INTO " +
                    "exercise (user_id, exercise_id, exercise_state, submitted, revealed) " +
                    "VALUES " +
                    "(?, ?, ${item.exerciseStateValue}, $submitted, $revealed)"
            db.execSQL(sql, arrayOf<Any?>(item.userIdValue.toString(), item.exerciseIdValue.toString()))
        }

        db.setTransactionSuccessful()
        db.endTransaction()
    }
}
