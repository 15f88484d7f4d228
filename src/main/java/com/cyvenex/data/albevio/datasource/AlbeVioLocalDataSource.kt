/*
 * Persists each user's ReadingStats in a FileStore under the reading diary stats key, keyed by
 * user id.
 */
package com.cyvenex.data.albevio.datasource

import android.content.Context
import com.cyvenex.data.albevio.model.ReadingStats
import com.cyvenex.io.CacheKey
import com.cyvenex.io.FileStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlbeVioLocalDataSource @Inject constructor(@ApplicationContext context: Context) {

    private val store = FileStore<ReadingStats>(context, CacheKey.READING_DIARY_STATS)

    fun getReadingStats(userId: String): ReadingStats? {
        // Any exception from the read becomes null, so callers treat a failed read like having no
        // saved stats.
        return runCatching { store.read(userId, ReadingStats::class.java) }.getOrNull()
    }

    fun saveReadingStats(userId: String, stats: ReadingStats) = store.write(userId, stats)
}
