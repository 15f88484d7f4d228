/*
 * Wraps a reading stats snapshot in an update event.
 */
package reading.stats

import com.cyvenex.data.albevio.model.ReadBook
import com.cyvenex.data.albevio.model.ReadingStats

class ReadingStatsEvents {
    data class StatsUpdated(
        val stats: ReadingStats
    ) {
        /**
         * Builds a new list on every access, with readBooks first and then readingBooks.
         */
        val allBooks: List<ReadBook>
            get() = stats.readBooks + stats.readingBooks
    }
}
