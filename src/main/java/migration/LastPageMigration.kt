/*
 * Copies each last-read page from the legacy store into the lastpage table within one transaction,
 * writing the page index into the SQL text.
 */
package migration

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import com.taldaro.database.LastPageDatabaseHelper

object LastPageMigration {

    fun migrate(context: Context, db: SupportSQLiteDatabase) {
        db.beginTransaction()

        val storage = LastPageDatabaseHelper.getInstance(context)
        val data = storage.getAllLastPages()
        for (item in data) {

            // Compose SQL
            val sql: String = "INSERT INTO lastpage (user_id, book_id, page_index) " +
                    "VALUES (?, ?, ${item.pageIndex})"

            // Ids are bound as they are, unlike the string conversion that the other migrations
            // apply.
            db.execSQL(sql, arrayOf<Any?>(item.userId, item.bookId))
        }

        db.setTransactionSuccessful()
        db.endTransaction()
    }
}
