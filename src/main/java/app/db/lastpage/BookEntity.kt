package app.db.lastpage

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A book of the shelf for one user: where it comes from, what it is, and how far its download got. */
@Entity(tableName = "book", primaryKeys = ["user_id", "book_id"])
data class BookEntity(
    @ColumnInfo(name = "user_id") val userIdentifier: String,
    @ColumnInfo(name = "book_id") val bookIdName: String,
    @ColumnInfo(name = "book_key") val bookKeyValue: Int,
    @ColumnInfo(name = "book_type") val bookTypeValue: Int,
    @ColumnInfo(name = "book_url") val bookUrlValue: String?,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "author") val authorName: String?,
    @ColumnInfo(name = "thumbnail_path") val thumbnailPath: String?,
    @ColumnInfo(name = "version") val version: Int,
    @ColumnInfo(name = "total_size_bytes") val totalSizeBytes: Long,
    @ColumnInfo(name = "download_status") var downloadStatus: Int,
    @ColumnInfo(name = "download_storage") val downloadStorage: Int,
    @ColumnInfo(name = "download_files") val downloadFileUrls: String?,
    @ColumnInfo(name = "downloaded_bytes") var downloadedBytes: Long,
    @ColumnInfo(name = "expiry_date") val expiryDate: String?,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "modified_at") val modifiedAt: Long,
    @ColumnInfo(name = "last_read") val lastReadTimestamp: Long
)
