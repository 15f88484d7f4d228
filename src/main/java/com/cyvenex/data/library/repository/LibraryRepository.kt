/*
 * Builds a user's library collections from the server or the local store and enriches their books
 * in place. Each book is bound to its matching Room entity and each collection gets its stored
 * sort option; on cache loads, books also get reading diary progress. The last loaded result is
 * held in collections, which getCollections, clearCache and getAssignmentGroupsJson share. So the
 * JSON reflects the latest load, and it is an empty object before any load.
 */
package com.cyvenex.data.library.repository

import android.content.Context
import com.google.gson.Gson
import model.result.FetchPolicy
import com.cyvenex.data.library.datasource.LibraryLocalDataSource
import com.cyvenex.data.library.datasource.LibraryRemoteDataSource
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.data.albevio.datasource.AlbeVioLocalDataSource
import com.taldaro.room.dao.BookDao
import dagger.hilt.android.qualifiers.ApplicationContext
import app.defaults.IntPreference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibraryRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bookDao: BookDao,
    private val localDataSource: LibraryLocalDataSource,
    private val remoteDataSource: LibraryRemoteDataSource,
    private val localAlbeVioDataSource: AlbeVioLocalDataSource
) {
    private var collections: LibraryCollections? = null

    private fun bindBookEntities(
        collections: LibraryCollections,
        userId: String
    ): LibraryCollections {
        // Each book is bound to the first stored entity whose bookIdName equals the book id, or to
        // null when none matches; books change in place and the same object is returned.
        val localBooks = bookDao.getBooksForUser(userId)
        collections.collections.forEach { collection ->
            collection.books.forEach { book ->
                book.bindBookEntity(localBooks.firstOrNull { it.bookIdName == book.id })
            }
        }
        return collections
    }

    private fun applyReadingDiaries(
        collections: LibraryCollections,
        userId: String
    ): LibraryCollections {
        val readingStats = localAlbeVioDataSource.getReadingStats(userId)
        if (readingStats != null) {
            // When a bid appears in both lists, associateBy keeps the later entry, so the
            // reading-books entry wins.
            val readBooks = readingStats.readBooks + readingStats.readingBooks
            val bookStatsMap = readBooks.associateBy { it.bid }
            collections.collections.forEach { collection ->
                collection.books.forEach { book ->
                    bookStatsMap[book.id]?.let {
                        // A book whose albeVio is null keeps null; otherwise the diary's progress,
                        // converted with toInt, and its completion flag are copied in.
                        book.albeVio = book.albeVio?.copy(it.readProgress.toInt(), it.readComplete)
                    }
                }
            }
        }
        return collections
    }

    private fun applySortOptions(collections: LibraryCollections): LibraryCollections {
        collections.collections.forEach { collection ->
            collection.sortOption =
                IntPreference.getInt(context, "settings", collection.sortOptionKey, 1)
        }
        return collections
    }

    /**
     * The next CacheFirst call reloads from the local data source and reapplies the enrichments.
     */
    fun clearCache() {
        collections = null
    }

    fun getCollections() = collections

    suspend fun getLibraryCollections(
        userId: String,
        fetchPolicy: FetchPolicy = FetchPolicy.NetworkOnly
    ): LibraryCollections {
        return when (fetchPolicy) {
            FetchPolicy.CacheFirst -> {
                // The held object is returned as is, without rebinding entities or rereading sort
                // options and diaries.
                if (collections != null) {
                    return collections!!
                }

                collections = localDataSource.getLibraryCollections(userId)
                bindBookEntities(collections!!, userId)
                applySortOptions(collections!!)
                applyReadingDiaries(collections!!, userId)
                collections!!
            }

            FetchPolicy.NetworkOnly -> {
                var result = remoteDataSource.getLibraryCollections(userId)

                // Too few books from the server: keep the cached collections
                if (result.collections.map { it.books.size }.sum() <= BOOK_COUNT_THRESHOLD) {
                    // With three or fewer books from the server the remote result is discarded when
                    // a cached copy exists; otherwise the remote result is used.
                    collections?.let { return it }
                }

                // Reached with more than three books, or with any count when nothing is held yet.
                // For example, 1 + 2 books = 3 with a held copy returns that copy, while 4 books
                // are saved here.
                localDataSource.saveLibraryCollections(userId, result)
                collections = result
                bindBookEntities(result, userId)
                applySortOptions(collections!!)
                collections = result
                collections!!
            }
        }
    }

    fun getAssignmentGroupsJson(): String {
        val groupMap = mutableMapOf<String, List<String>>()
        // Example: book b1 with assignments in groups g1 and g2, and book b2 in g1, give
        // {"g1":["b1","b2"],"g2":["b1"]}; a book with two assignments in one group is listed
        // twice.
        collections?.collections?.forEach { moduleGroup ->
            moduleGroup.books.filter { book ->
                book.assignments.any { it.groupId.isNotEmpty() }
            }.forEach { book ->
                book.assignments.forEach { assignment ->
                    groupMap[assignment.groupId] = groupMap[assignment.groupId].orEmpty() + book.id
                }
            }
        }
        return Gson().toJson(groupMap)
    }

    companion object {
        const val BOOK_COUNT_THRESHOLD = 3
    }
}
