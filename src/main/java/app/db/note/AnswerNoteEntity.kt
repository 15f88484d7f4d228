package app.db.note

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A text note bound to an answer area of a page. */
@Entity(tableName = "answer_note", primaryKeys = ["user_id", "book_id", "note_id"])
data class AnswerNoteEntity(
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "book_id") val bookId: String,
    @ColumnInfo(name = "page_index") val pageIndex: Int,
    @ColumnInfo(name = "note_id") val noteId: Long,
    @ColumnInfo(name = "answer_id") val answerId: Int,
    @ColumnInfo(name = "x") val xPos: Int,
    @ColumnInfo(name = "y") val yPos: Int,
    @ColumnInfo(name = "text") val text: String?
)
