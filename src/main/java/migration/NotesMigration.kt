/*
 * Moves legacy notes into three tables by type, all inside one transaction. Notes are read and
 * grouped by type before the transaction opens. Each group's rows are then inserted with user and
 * book ids bound as parameters, and the other values are written into the SQL text. Notes of any
 * other type are not migrated.
 */
package migration

import android.content.Context
import android.database.DatabaseUtils
import androidx.sqlite.db.SupportSQLiteDatabase
import com.taldaro.database.NotesDao

object NotesMigration {

    fun migrate(context: Context, db: SupportSQLiteDatabase) {
        val storage = NotesDao.getInstance(context)
        val data = storage.getAllNotes()
        // groupBy keeps the order in which each type first appears, and a type with no notes gets
        // no group.
        val grouped = data.groupBy { it.noteType }

        db.beginTransaction()

        // Note types: 1 = sticky, 2 = record, 3 = answer
        for ((key, value) in grouped) {
            when (key) {
                1 -> {
                    for (item in value) {
                        val note = DatabaseUtils.sqlEscapeString(item.noteText)

                        // INSERT OR IGNORE skips a row that would violate a uniqueness or other
                        // constraint, so the migration is not aborted by it.
                        val sql = "INSERT OR IGNORE INTO " +
                                "sticky_note (user_id, book_id, page_index, note_id, note_color, x, y, text) " +
                                "VALUES " +
                                "(?, ?, ${item.page}, ${item.noteId}, ${item.noteColor}, ${item.posX}, ${item.posY}, $note)"
                        db.execSQL(sql, arrayOf<Any?>(item.uid.toString(), item.bookId.toString()))
                    }
                }
                2 -> {
                    for (item in value) {
                        // The synced flag is stored as 1 or 0, and the recording path is bound as
                        // the third parameter.
                        val synced = if (item.recordSynced) 1 else 0

                        val sql = "INSERT OR IGNORE INTO " +
                                "record_note (user_id, book_id, note_id, page_index, x, y, filepath, synced) " +
                                "VALUES " +
                                "(?, ?, ${item.noteId}, ${item.page}, ${item.posX}, ${item.posY}, ?, $synced)"
                        db.execSQL(sql, arrayOf<Any?>(item.uid.toString(), item.bookId.toString(), item.recordPath.toString()))
                    }
                }
                3 -> {
                    for (item in value) {
                        // The escaped text arrives already quoted, so 'it''s' is stored as it's.
                        val note = DatabaseUtils.sqlEscapeString(item.noteText)

                        val sql = "INSERT OR IGNORE INTO " +
                                "answer_note (user_id, book_id, note_id, page_index, answer_id, x, y, text) " +
                                "VALUES " +
                                "(?, ?, ${item.noteId}, ${item.page}, ${item.answerNoteId}, ${item.posX}, ${item.posY}, $note)"
                        db.execSQL(sql, arrayOf<Any?>(item.uid.toString(), item.bookId.toString()))
                    }
                }
                else -> {}
            }
        }

        db.setTransactionSuccessful()
        db.endTransaction()
    }
}
