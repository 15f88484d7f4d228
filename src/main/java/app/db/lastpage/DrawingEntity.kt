package app.db.lastpage

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A page the user drew on of a book. */
@Entity(tableName = "drawing", primaryKeys = ["user_id", "book_id", "page_index"])
data class DrawingEntity(
    @ColumnInfo(name = "user_id") val userIdValue: String,
    @ColumnInfo(name = "book_id") val bookIdValue: String,
    @ColumnInfo(name = "page_index") val pageIndexValue: Int
)
