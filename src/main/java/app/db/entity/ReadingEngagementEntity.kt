package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * User, book and timestamp are the key, so events of different users or books recorded in the same
 * millisecond are kept apart.
 */
@Entity(tableName = "reading_engagement", primaryKeys = ["user_id", "book_id", "timestamp"])
data class ReadingEngagementEntity (
        @ColumnInfo(name = "user_id") val userId: String,
        @ColumnInfo(name = "book_id") val bookId: String,
        @ColumnInfo(name = "page_index") val pageIndex: Int,
        @ColumnInfo(name = "timestamp") val timestamp: Long,
        @ColumnInfo(name = "verb") val verb: String,
        @ColumnInfo(name = "product_id") val productId: String,
        @ColumnInfo(name = "organization_id") val organizationIds: String
)
