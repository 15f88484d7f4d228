/*
 * Copies every bookmark from the legacy bookmark store into the bookmark table within one
 * transaction, binding user and book ids as strings and writing the page index into the SQL text.
 */
package migration

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import com.taldaro.database.BookmarkDatabase

object BookmarkMigration {

    fun migrate(context: Context, db: SupportSQLiteDatabase) {
        db.beginTransaction()

        val storage = BookmarkDatabase.getInstance(context)
        val data = storage.getAllBookmarks()
        for (item in data) {

            // Compose SQL
            val sql: String = "INSERT INTO bookmark (user_id, book_id, page_index) " +
                    "VALUES (?, ?, ${item.pageIndexValue})"

            db.execSQL(sql, arrayOf<Any?>(item.userIdValue.toString(), item.bookIdValue.toString()))
        }

        // Marking success before endTransaction makes it commit the inserts.
        db.setTransactionSuccessful()
        db.endTransaction()
    }
}
