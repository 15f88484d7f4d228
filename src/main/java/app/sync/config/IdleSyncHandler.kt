/*
 * Main-thread handler that re-checks user inactivity about every 30 seconds while its loop runs.
 * After more than two minutes without markActive, it stores the current page of the current book
 * for the current client and starts a data sync, once per idle stretch. scheduleTimeout starts the
 * loop and resets the clock. markActive resets the clock and re-arms saving. cancelTimeout stops
 * the loop.
 */
package app.sync.config

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.db.lastpage.LastPageEntity
import com.taldaro.room.dao.LastPageDao
import com.taldaro.sync.tasks.UserDataSyncUsecase
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.util.PageLayout
import database.UserAccount
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IdleSyncHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataSyncUsecase: UserDataSyncUsecase,
    private val lastPageDao: LastPageDao
) : Handler(Looper.getMainLooper()) {
    private var scheduled = false
    private var saved = false
    private var lastActiveTime: Long = -1
    // Read when used: the handler is a singleton that outlives one user's and one book's session.
    private val clientId: String get() = UserAccount.getClientId(context)
    private val bookCode: String get() = BookConfig.bid

    private fun launchSync() = dataSyncUsecase.execAsync(bookCode, "Client")

    private fun saveLastPage() {
        val lastPage = LastPageEntity(
            clientId,
            bookCode,
            PageLayout.getInstance().getCurrentPage()
        )
        lastPageDao.insertLastPage(lastPage)
    }

    fun markActive() {
        lastActiveTime = System.currentTimeMillis()
        saved = false
    }

    fun scheduleTimeout() {
        if (scheduled) return

        scheduled = true
        lastActiveTime = System.currentTimeMillis()
        sendMessageDelayed(Message.obtain(), IDLE_TIMEOUT)
    }

    fun cancelTimeout() {
        scheduled = false
        removeCallbacksAndMessages(null)
    }

    override fun handleMessage(msg: Message) {
        val inactiveTime = System.currentTimeMillis() - lastActiveTime
        // IDLE_TIMEOUT * 4 is 120000 ms, so saving happens on the first tick more than 120000 ms
        // after the last activity, around the fourth or fifth tick.
        if (!saved && inactiveTime > IDLE_TIMEOUT * 4) {
            saveLastPage()
            launchSync()
            saved = true
        }
        // Each tick re-posts itself, so the loop continues until cancelTimeout removes every
        // pending message.
        sendMessageDelayed(Message.obtain(), IDLE_TIMEOUT)
    }

    companion object {
        private const val IDLE_TIMEOUT = 30000L
    }
}
