/*
 * Moves one user's per-book reading activity between the local DAOs and the sync models, in both
 * directions. buildUserActivityData reads the last page, bookmarks, notes, quiz answers and drawn
 * pages into a UserActivityData tagged with the device's Android ID. saveActivityData and
 * saveDrawingData write incoming sync data back. Page numbers in the sync models and page indices
 * in the database are converted on each crossing. A drawing exists both as a DAO row and as a page
 * image file under the book directory, and the drawing write path keeps the two together.
 */
package app.storage

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.db.lastpage.BookmarkEntity
import app.db.lastpage.DrawingEntity
import app.db.lastpage.LastPageEntity
import com.fenvezo.io.FileWriter2
import com.cyvenex.data.sync.model.ActivityData
import com.cyvenex.data.sync.model.Answer
import com.cyvenex.data.sync.model.AnswerNote
import com.cyvenex.data.sync.model.AudioNote
import com.cyvenex.data.sync.model.Device
import com.cyvenex.data.sync.model.Drawing
import com.cyvenex.data.sync.model.DrawingData
import com.cyvenex.data.sync.model.TextNote
import com.cyvenex.data.sync.model.UserActivityData
import com.taldaro.StoragePaths
import com.taldaro.room.dao.AnswerDao
import com.taldaro.room.dao.BookDao
import com.taldaro.room.dao.BookmarkDao
import com.taldaro.room.dao.DrawingDao
import com.taldaro.room.dao.LastPageDao
import com.taldaro.room.dao.note.AnswerNoteDao
import com.taldaro.room.dao.note.RecordNoteDao
import com.taldaro.room.dao.note.StickyNoteDao
import com.taldaro.util.PageIndexUtil
import com.taldaro.viewer.pen.CanvasStorage
import com.taldaro.viewer.util.FileNames
import com.taldaro.viewer.util.PageContent
import javax.inject.Singleton
import kotlin.math.max
import sync.TimestampStore

/**
 * Keeps no mutable state of its own; every method reads or writes straight through the injected
 * DAOs.
 */
@Singleton
class UserDataStorage @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext
    private val context: Context,

    private val lastPageDao: LastPageDao,

    private val bookmarkDao: BookmarkDao,

    private val drawingDao: DrawingDao,

    private val answerDao: AnswerDao,

    private val stickyNoteDao: StickyNoteDao,

    private val recordNoteDao: RecordNoteDao,

    private val answerNoteDao: AnswerNoteDao
) {
    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * ActivityData and DrawingData carry the same timestamp from TimestampStore for this user and
     * book. Stored quiz answers are matched against the quiz table in the book content, so each
     * answer is sent with its quiz type.
     */
    fun buildUserActivityData(userId: String, bookId: String): UserActivityData {
        val book = BookDao.create(context).getBookForUser(userId, bookId)
        val timestamp = TimestampStore.getTimestamp(context, userId, bookId)
        val answers = PageContent.getQuizAnswers(context, bookId)
        // When the user has no book row, the directory falls back to the storage base at index 0
        // plus the book id, so drawing files are still looked up in a fixed place.
        val bookDir = book?.bookDirectory ?: (StoragePaths.getStorageBase(0) + bookId)


        val activityData = ActivityData(
            timestamp = timestamp,
            lastPage = PageIndexUtil.toPageNumber(lastPageDao.getLastPageIndex(userId, bookId)),
            bookmarks = bookmarkDao.getBookmarkPages(userId, bookId).map {
                PageIndexUtil.toPageNumber(it)
            },
            textNotes = stickyNoteDao.findAll(userId, bookId).map { with(TextNote) { it.fromEntity() } },
            audioNotes = recordNoteDao.findBySynced(userId, bookId, true).map {
                with(AudioNote) { it.fromEntity() }
            },
            answerNotes = answerNoteDao.findAll(userId, bookId).map { with(AnswerNote) { it.fromEntity() } },
            answers = answerDao.getAnswersForBook(userId, bookId).mapNotNull {
                // Quiz answers are looked up first by page number, then by quiz index within that
                // page; an answer whose quiz the book content no longer has is not sent.
                val answer =
                    answers?.get(PageIndexUtil.toPageNumber(it.pageIndexValue))?.get(it.quizIndexValue)
                answer?.let { type -> with(Answer) { it.fromEntity(type) } }
            },
        )

        // A page listed by the drawing DAO is sent only when Drawing.isDrawed confirms a drawing
        // for it under bookDir.
        val drawingData = DrawingData(
            timestamp = timestamp,
            drawings = drawingDao.getDrawingPages(userId, bookId).filter {
                Drawing.isDrawed(it, context, bookDir)
            }.map { Drawing.fromPageIndex(it, context, bookDir) }
        )

        return UserActivityData(
            device = Device(
                "Android",
                getAndroidId()
            ),
            activityData = activityData,
            drawingData = drawingData
        )
    }

    /**
     * Each list replaces the stored one only when it is non-empty, so an empty incoming list
     * leaves local bookmarks, notes or answers as they are rather than clearing them. The last
     * page is always written.
     */
    fun saveActivityData(
        userId: String,
        bookId: String,
        activityData: ActivityData
    ) {
        try {
            // The incoming page number becomes a stored index by subtracting one and clamping at
            // zero: lastPage 5 is stored as 4, and 0 or a negative value is stored as 0.
            lastPageDao.insertLastPage(
                LastPageEntity(
                    userId,
                    bookId,
                    max(0, activityData.lastPage - 1)
                )
            )
            if (activityData.bookmarks.isNotEmpty()) {
                bookmarkDao.replaceBookmarks(
                    userId,
                    bookId,
                    activityData.bookmarks.map {
                        BookmarkEntity(userId, bookId, PageIndexUtil.toPageIndex(it))
                    }
                )
            }

            if (activityData.textNotes.isNotEmpty()) {
                stickyNoteDao.replaceAll(
                    userId,
                    bookId,
                    activityData.textNotes.map { it.toEntity(userId, bookId) })
            }

            if (activityData.audioNotes.isNotEmpty()) {
                recordNoteDao.replaceAll(
                    userId,
                    bookId,
                    activityData.audioNotes.map { it.toEntity(context, userId, bookId) })
            }

            if (activityData.answerNotes.isNotEmpty()) {
                answerNoteDao.replaceAll(
                    userId,
                    bookId,
                    activityData.answerNotes.map { it.toEntity(userId, bookId) })
            }

            if (activityData.answers.isNotEmpty()) {
                answerDao.replaceAnswers(
                    userId,
                    bookId,
                    activityData.answers.map { it.toEntity(userId, bookId) })
            }

        } catch (e: NullPointerException) {
            // Only NullPointerException is caught. Anything written before the failure, such as
            // the last page, stays written, and the lists after it are skipped. Other exceptions
            // reach the caller.
            e.printStackTrace()
        }
    }

    /**
     * Each incoming page overwrites the local drawing for that page. The old image file is removed
     * first, then either a new file and a DAO row are written or the DAO row is deleted.
     */
    fun saveDrawingData(
        userId: String,
        bookId: String,
        drawingData: DrawingData
    ) {
        try {
            val book = BookDao.create(context).getBookForUser(userId, bookId)
            val bookDir = book?.bookDirectory ?: (StoragePaths.getStorageBase(0) + bookId)
            for (drawing in drawingData.drawings) {
                // page index 조정
                val pageIndex = PageIndexUtil.toPageIndex(drawing.page)
                // Keep only lines that have more than one path point
                val lines = drawing.lines.filter { line -> line.paths.size > 1 }
                val linesResult = lines.map { it.toEntity() }

                // A null path throws here, and the catch below then skips this drawing and every
                // later one.
                val filename = FileNames.getPageImagePath(context, bookDir, pageIndex)!!
                FileWriter2.deleteFile(filename)
                // A page whose lines all had one point or fewer ends up with no file and no row,
                // the same as an erased page.
                if (lines.isNotEmpty() && linesResult.isNotEmpty()) {
                    CanvasStorage.saveDrawing(filename, ArrayList(linesResult), true)
                    DrawingDao.create(context).insertDrawing(DrawingEntity(userId, bookId, pageIndex))
                } else {
                    DrawingDao.create(context).deleteDrawing(userId, bookId, pageIndex)
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
