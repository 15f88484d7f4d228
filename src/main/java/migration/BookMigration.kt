/*
 * Copies every book record from the legacy book store into the book table in one transaction, one
 * INSERT per record. Numeric fields and the escaped title and author go into the SQL text. The
 * ids, book URL, cover path, file list and expiry date are bound as parameters.
 */
package migration

import android.content.Context
import android.database.DatabaseUtils
import androidx.sqlite.db.SupportSQLiteDatabase
import com.taldaro.database.BookDatabase

object BookMigration {

    fun migrate(context: Context, db: SupportSQLiteDatabase) {
        db.beginTransaction()

        val storage = BookDatabase.getInstance(context)
        val data = storage.all()
        for (item in data) {

            // Compose SQL
            val bookKey = item.bid.hashCode()
            val title = DatabaseUtils.sqlEscapeString(item.title)
            val author = DatabaseUtils.sqlEscapeString(item.author)
            val thumbnailPath = item.bookCover
            // A file list of a and b is stored as "a,b"; a null list and a null expiry date both
            // become an empty string.
            val downloadFiles = item.fileList?.joinToString(",") ?: ""
            val expiryDate = item.expired ?: ""

            val sql = "INSERT INTO " +
                    "book (user_id, book_id, book_key, book_type, book_url, title, author, thumbnail_path, version, total_size_bytes, " +
                    "download_status, download_storage, download_files, downloaded_bytes, expiry_date, created_at, modified_at, last_read) " +
                    "VALUES (?, ?, $bookKey, ${item.type}, ?, $title, $author, ?, " +
                    "${item.version}, ${item.totalSize}, ${item.status}, ${item.storage}, ?, ${item.downloaded}, ?, " +
                    "${item.created}, ${item.modified}, ${item.lastRead})"
            // The six bound values must stay in placeholder order: user_id, book_id, book_url,
            // thumbnail_path, download_files, expiry_date.
            db.execSQL(
                sql,
                arrayOf<Any?>(
                    item.uid.toString(),
                    item.bid.toString(),
                    item.xml.toString(),
                    thumbnailPath.toString(),
                    downloadFiles,
                    expiryDate.toString()
                )
            )
        }

        db.setTransactionSuccessful()
        db.endTransaction()
    }
}
