/*
 * Tracks one reading session. startSession stamps the start time and opens a set of read pages,
 * recordPageRead fills the set, and the averages and durations are computed from wall-clock time
 * since the start.
 */
package app.tracking

object PageReadingTimer {

    private const val MS_PER_SECOND: Int = 1000

    private const val MS_PER_MINUTE: Int = 60000

    private const val MAX_IDLE_MILLIS: Long = 15 * 60 * 1000L

    /**
     * Set only by startSession; resetSession, recordPageRead or the counts throw if called
     * earlier.
     */
    private lateinit var readPageSet: MutableSet<Int>

    private var sessionStartMillis: Long = 0

    @JvmStatic
    fun getAverageTimePerPage(): Long {
        return if (getReadPageCount() > 0) {
            getElapsedMillis() / getReadPageCount()
        } else {
            0
        }
    }

    @JvmStatic
    fun startSession() {
        readPageSet = HashSet()
        sessionStartMillis = System.currentTimeMillis()
    }

    @JvmStatic
    fun resetSession() {
        readPageSet.clear()
        sessionStartMillis = -1
    }

    @JvmStatic
    fun recordPageRead(page: Int) {
        // Because this is a set, reading page 3 twice still counts as one page.
        readPageSet.add(page)
    }

    @JvmStatic
    fun getReadPageCount(): Int {
        return readPageSet.size
    }

    @JvmStatic
    fun onResume() {

    }

    @JvmStatic
    fun onPause() {

    }

    @JvmStatic
    fun onStop() {

    }

    private fun getElapsedMillis(): Long {
        return System.currentTimeMillis() - sessionStartMillis
    }

    /**
     * With 20 minutes elapsed this returns 900000, the 15-minute cap.
     */
    @JvmStatic
    fun getCappedElapsedMillis(): Long {
        return minOf(getElapsedMillis(), MAX_IDLE_MILLIS)
    }
}
