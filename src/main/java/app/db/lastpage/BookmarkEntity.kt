package app.db.lastpage

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A bookmarked page of a book. */
@Entity(tableName = "bookmark", primaryKeys = ["user_id", "book_id", "page_index"])
data class BookmarkEntity(
    @ColumnInfo(name = "user_id") val userIdValue: String,
    @ColumnInfo(name = "book_id") val bookIdValue: String,
    @ColumnInfo(name = "page_index") val pageIndexValue: Int
)
