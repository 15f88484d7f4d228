/*
 * Copies each answer from the legacy answer store into the answer table inside one transaction.
 * User and book ids are bound as string parameters, and the page index, quiz index, escaped answer
 * and result flag go into the SQL text.
 */
package migration

import android.content.Context
import android.database.DatabaseUtils
import androidx.sqlite.db.SupportSQLiteDatabase
import com.taldaro.database.AnswerDatabase
import com.taldaro.util.PageIndexUtil

object AnswerMigration {

    fun migrate(context: Context, db: SupportSQLiteDatabase) {
        db.beginTransaction()

        val storage = AnswerDatabase.getInstance(context)
        val data = storage.getAllAnswers()
        for (item in data) {

            // Compose SQL
            val pageIndex = PageIndexUtil.toPageIndex(item.page)
            // sqlEscapeString returns the text already quoted, so it's becomes 'it''s' and goes
            // into VALUES without extra quotes.
            val answer = DatabaseUtils.sqlEscapeString(item.answer)
            val checked = if (item.result) 1 else 0

            val sql = "INSERT INTO " +
                    "answer (user_id, book_id, page_index, quiz_index, answer, checked) " +
                    "VALUES " +
                    "(?, ?, ${pageIndex}, ${item.quizIndex}, $answer, $checked)"
            db.execSQL(sql, arrayOf<Any?>(item.uid.toString(), item.bid.toString()))
        }

        db.setTransactionSuccessful()
        db.endTransaction()
    }
}
