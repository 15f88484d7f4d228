/*
 * Opens a book in the viewer after checking its stored record, then runs the steps around opening
 * in a fixed order. launch reads the local record for the current user. If either RecentBookChecks
 * test passes, it shows a toast and reports STATUS_NONE. Otherwise it starts a coroutine that
 * loads library collections cache-first, waits for any running viewer to close, syncs user data,
 * starts the viewer activity and then clears a hidden flag for reader-type books. It reports
 * STATUS_READING, STATUS_FINISHED and STATUS_HIDDEN to the callback before each of those steps.
 */
package com.taldaro.olb.bookshelf.launcher

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvenex.data.library.model.Assignment
import com.cyvenex.data.library.model.LibraryBook
import com.cyvenex.data.library.repository.LibraryRepository
import com.taldaro.ces.repository.UserRepository
import com.taldaro.olb.diary.usecase.FetchAlbeVioBookStatsUsecase
import com.taldaro.olb.diary.usecase.HideAlbeVioUsecase
import com.taldaro.room.dao.BookDao
import com.taldaro.sync.tasks.UserDataSyncUsecase
import com.taldaro.ces.component.LoadingDialog
import com.taldaro.viewer.AbsBookActivity
import contextutils.activity
import drm.DrmSupport
import model.result.FetchPolicy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oxford.learners.bookshelf.R
import util.UserNameFormatter

/**
 * Shared singleton; a launch runs in the lifecycle scope of the calling context's activity, so it
 * ends when that activity is destroyed. An activity without a lifecycle uses the launcher's own
 * scope.
 */
@Singleton
class ViewerLauncher @Inject constructor(
    private val userRepository: UserRepository,
    private val libraryRepository: LibraryRepository,
    private val fetchLatestStatsUsecase: FetchAlbeVioBookStatsUsecase,
    private val hideAlbeVioUsecase: HideAlbeVioUsecase,
    private val dataSyncUsecase: UserDataSyncUsecase,
) {
    /**
     * Fallback scope on the main thread; SupervisorJob keeps one failed launch from cancelling
     * later ones, and nothing here ever cancels this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun launch(
        context: Context,
        bookId: String,
        collectionName: String = "My books",
        callback: ((Int) -> Unit)? = null
    ) {
        val userId = UserNameFormatter.getValue(context, "user_id") ?: ""
        // This lookup is a plain call, so the database read happens on the caller's thread before
        // any coroutine starts.
        val book = BookDao.create(context).getBookForUser(userId, bookId)

        if (RecentBookChecks.isVisible(book)) {
            callback?.invoke(RecentBookChecks.STATUS_NONE)
            Toast.makeText(
                context,
                R.string.book_not_downloaded_message,
                Toast.LENGTH_LONG
            ).show()
        } else if (RecentBookChecks.isRecent(book)) {
            callback?.invoke(RecentBookChecks.STATUS_NONE)
            Toast.makeText(
                context,
                context.getString(R.string.book_date_restricted_message),
                Toast.LENGTH_LONG
            ).show()
        } else {
            val launchScope = (context.activity() as? LifecycleOwner)?.lifecycleScope ?: scope
            launchScope.launch(Dispatchers.Main) {
                val libraryBooks = libraryRepository.getLibraryCollections(
                    userId,
                    FetchPolicy.CacheFirst
                )
                // If the book is not in the library collections, the coroutine stops with no
                // further callback and no toast.
                val libraryBook = libraryBooks.getBook(bookId) ?: return@launch
                callback?.invoke(RecentBookChecks.STATUS_READING)
                // Syncing comes before opening, so the new viewer starts only after the previous
                // instance has exited and the sync has finished.
                onReadyToSync(context, bookId)
                callback?.invoke(RecentBookChecks.STATUS_FINISHED)
                onReadyToOpen(context, bookId, userId, collectionName, libraryBook)
                callback?.invoke(RecentBookChecks.STATUS_HIDDEN)
                maybeCancelHiding(userId, bookId, libraryBook)
            }
        }
    }

    private suspend fun maybeCancelHiding(userId: String, bookId: String, book: LibraryBook?) {
        // Only books whose type has readers set to true go on to the hidden-flag check.
        if (book?.type?.readers == true) {
            cancelHidingFromAlbeVio(userId, bookId)
        }
    }

    private suspend fun cancelHidingFromAlbeVio(userId: String, bookId: String) {
        // A null stats result or a hidden value other than true leaves the book untouched; only a
        // book reported hidden is unhidden by passing false.
        val hidden = fetchLatestStatsUsecase.execute(userId, bookId)?.hidden == true
        if (hidden) {
            hideAlbeVioUsecase.execute(userId, bookId, false)
        }
    }

    private suspend fun onReadyToOpen(
        context: Context,
        bookId: String,
        userId: String,
        collectionName: String,
        book: LibraryBook,
    ) {
        val organizationIds = userRepository.getOrganizationIds()
        // with(Assignment) brings the serializeAssignmentGroupIds extension into scope for the
        // book's assignments.
        val assignmentGroupIds = with(Assignment) { book.assignments.serializeAssignmentGroupIds() }
        val intent = BookLauncher.createBookIntent(
            context, userId, bookId, book.downloadPath, collectionName, organizationIds, assignmentGroupIds, book,
        )
        context.startActivity(intent)
    }

    private suspend fun onReadyToSync(context: Context, bookId: String) {
        // Wait until the running viewer instance has finished before syncing
        while (AbsBookActivity.isRunning()) {
            // Polls every 160 ms with no timeout, so a viewer that never stops running keeps this
            // coroutine waiting until its scope is cancelled.
            delay(POLL_INTERVAL_MS)
        }
        syncUserData(context, bookId)
    }

    private suspend fun syncUserData(context: Context, bookId: String) {
        // When DRM support says to skip, no dialog appears and no sync runs.
        if (DrmSupport.shouldSkipSync(context)) {
            return
        }
        val dialog = LoadingDialog(context).apply {
            show()
        }
        // The loading dialog stays up for the whole suspended sync call.
        dataSyncUsecase.exec(bookId, "Server")
        dialog.dismiss()
    }

    companion object {
        private const val POLL_INTERVAL_MS = 160L
    }
}
