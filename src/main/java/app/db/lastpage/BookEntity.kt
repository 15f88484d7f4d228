/*
 * Room row keyed by user and book that also holds the download's working state, so downloadStatus,
 * downloadedBytes and downloadFileUrls are mutable. downloadFiles is parsed from download_files
 * once, when the object is built, and Room does not store it. Removing URLs from it therefore
 * changes nothing on disk until serializeFileUrls copies the list back into the column, which must
 * happen before the row is written.
 */
package app.db.lastpage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import com.taldaro.StoragePaths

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
    @ColumnInfo(name = "download_files") var downloadFileUrls: String?,
    @ColumnInfo(name = "downloaded_bytes") var downloadedBytes: Long,
    @ColumnInfo(name = "expiry_date") val expiryDate: String?,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "modified_at") val modifiedAt: Long,
    @ColumnInfo(name = "last_read") val lastReadTimestamp: Long
) {
    /**
     * Alias of bookIdName for the book_id column.
     */
    val bookId: String get() = bookIdName

    /**
     * May be null; bookDirectory passes an empty string in that case.
     */
    val bookUrl: String? get() = bookUrlValue

    /** Notification id of the book's download. */
    val id: Int get() = bookKeyValue

    /** URLs still to download, in order, read from the stored comma-joined list. */
    @Ignore
    val downloadFiles: MutableList<String> = downloadFileUrls?.split(",")?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()

    /** Writes what is left of downloadFiles back into the stored list. */
    fun serializeFileUrls() {
        // Example: remaining [a, b] gives "a,b"; an empty list gives "", which parses back to an
        // empty list because empty pieces are filtered out.
        downloadFileUrls = downloadFiles.joinToString(",")
    }

    /** Folder the book is unpacked to. */
    val bookDirectory: String get() = StoragePaths.getBookPath(downloadStorage, bookIdName, bookUrlValue ?: "")
}
