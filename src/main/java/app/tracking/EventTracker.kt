/*
 * Groups named logging calls for sessions, navigation, media, quizzes, search and book details in
 * one object, each taking the page number or text it describes. AnalyticsEventSubscriber calls
 * logBookmark, logAudioPlay, logAudioNoteSaved, logClearAnswered and logVideoPlay from bus events.
 */
package app.tracking

import android.annotation.SuppressLint

@SuppressLint("VisibleForTests")
object EventTracker {

    fun logSessionEnd() {}

    fun logAction() {}

    fun logOrientation(orientation: String) {}

    fun logScene(scene: String) {}

    fun logSwipe(direction: String) {}

    fun logPage(page: String) {}

    fun logProgress(progress: Int) {}

    fun logBookmark(pageNum: Int) {}

    fun logClearAnswered(pageNum: Int) {}

    fun logAudioPlay(pageNum: Int) {}

    fun logAudioNoteSaved() {}

    fun logVideoPlay(pageNum: Int) {}

    fun logSearch(category: String, term: String) {}

    fun logTitle(title: String) {}

    fun logBookId(bid: String) {}

    fun logLabel(label: String) {}

    fun logBookDetails(bid: String, isbn: String, cefr: String, collection: String) {}

    fun logScore(score: Int) {}

    fun logCategory(category: String) {}

    fun logTypeSelected(type: String) {}

    fun logTab(tab: String) {}

    fun logTitleViewed(title: String) {}

    fun logViewMode(viewMode: String) {}

    fun logBookType(type: String) {}

    /**
     * Maps a numeric type to a name: 100 gives "Book", 101 gives "Note", and any other value, such
     * as 0 or 102, gives "Dictionary".
     */
    private fun toBookTypeName(type: Int): String {
        when (type) {
            100 -> return "Book"
            101 -> return "Note"
            else -> return "Dictionary"
        }
    }

    fun logBookOpened(bid: String) {
    }

    private const val STATE_IDLE: Int = 0x0

    private const val STATE_ACTIVE: Int = 0x1

    private const val STATE_PAUSED: Int = 0x2
}
