package app.db.lastpage

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A user's answer to one quiz of a page, and whether it was checked. */
@Entity(tableName = "answer", primaryKeys = ["user_id", "book_id", "page_index", "quiz_index"])
data class AnswerEntity(
    @ColumnInfo(name = "user_id") val userIdValue: String,
    @ColumnInfo(name = "book_id") val bookIdText: String,
    @ColumnInfo(name = "page_index") val pageIndexValue: Int,
    @ColumnInfo(name = "quiz_index") val quizIndexValue: Int,
    @ColumnInfo(name = "answer") val answerText: String?,
    @ColumnInfo(name = "checked") val isChecked: Boolean
)
