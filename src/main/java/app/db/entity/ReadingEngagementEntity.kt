package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Timestamp by itself is the key, so two events recorded in the same millisecond collide, even
 * when they come from different users or books.
 */
@Entity(tableName = "reading_engagement", primaryKeys = ["timestamp"])
data class ReadingEngagementEntity (
        @ColumnInfo(name = "user_id") val userId: String,
        @ColumnInfo(name = "book_id") val bookId: String,
        @ColumnInfo(name = "page_index") val pageIndex: Int,
        @ColumnInfo(name = "timestamp") val timestamp: Long,
        @ColumnInfo(name = "verb") val verb: String,
        @ColumnInfo(name = "product_id") val productId: String,
        @ColumnInfo(name = "organization_id") val organizationIds: String
)
