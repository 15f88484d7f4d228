package app.db.note

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A coloured text note placed on a page. */
@Entity(tableName = "sticky_note", primaryKeys = ["user_id", "book_id", "note_id"])
data class StickyNoteEntity(
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "book_id") val bookId: String,
    @ColumnInfo(name = "page_index") val pageIndex: Int,
    @ColumnInfo(name = "note_id") val noteId: Long,
    @ColumnInfo(name = "note_color") val noteColor: Int,
    @ColumnInfo(name = "x") val xPos: Int,
    @ColumnInfo(name = "y") val yPos: Int,
    @ColumnInfo(name = "text") val text: String?
)
