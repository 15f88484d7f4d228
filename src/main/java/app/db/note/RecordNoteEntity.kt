package app.db.note

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A recorded audio note placed on a page: the file it was saved to and whether it was synced. */
@Entity(tableName = "record_note", primaryKeys = ["user_id", "book_id", "note_id"])
data class RecordNoteEntity(
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "book_id") val bookId: String,
    @ColumnInfo(name = "page_index") val pageIndex: Int,
    @ColumnInfo(name = "note_id") val noteId: Long,
    @ColumnInfo(name = "x") val xPos: Int,
    @ColumnInfo(name = "y") val yPos: Int,
    @ColumnInfo(name = "filepath") val filepath: String?,
    @ColumnInfo(name = "synced") val synced: Boolean
)
