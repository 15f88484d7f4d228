package app.db.lastpage

import androidx.room.ColumnInfo
import androidx.room.Entity

/** The page a user last read in a book. */
@Entity(tableName = "lastpage", primaryKeys = ["user_id", "book_id"])
data class LastPageEntity(
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "book_id") val bookId: String,
    @ColumnInfo(name = "page_index") val pageIndex: Int
)
