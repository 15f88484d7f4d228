/*
 * Deletes one downloaded book and its per-user data in an AsyncTask. onPreExecute shows a loading
 * dialog that cannot be cancelled. doInBackground clears the sync markers, then removes the
 * database rows, the game assets and the book folder. onPostExecute closes the dialog and posts a
 * BookDeleted event.
 */
package com.taldaro.olb.bookshelf.task

import android.content.Context
import android.os.AsyncTask
import bidding.BookEvents
import com.fenvezo.wrapper.EventBus
import com.cyvenex.database.dao.GameAssetDao
import com.taldaro.ces.component.LoadingDialog
import com.taldaro.olb.game.usecase.GameAssetsDeleteUsecase
import com.taldaro.room.dao.AnswerDao
import com.taldaro.room.dao.BookDao
import com.taldaro.room.dao.BookmarkDao
import com.taldaro.room.dao.DrawingDao
import com.taldaro.room.dao.LastPageDao
import com.taldaro.room.dao.note.NoteDao
import com.taldaro.viewer.BookConfig
import database.UserAccount
import com.fenvezo.io.FileWriter2
import java.lang.ref.WeakReference
import app.db.lastpage.BookEntity
import app.viewer.state.DownloadEvents
import sync.EtagStore
import sync.TimestampStore

class DeleteBookTask(context: Context, private val entity: BookEntity) : AsyncTask<Void, Void, Void>() {

    private var progressDialog: LoadingDialog? = null

    /**
     * Held weakly so the task does not keep the caller's context alive. Each callback reads it
     * through get().
     */
    private val contextRef = WeakReference(context)

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Void?): Void? {
        // The context must still exist when the background work starts, because the !! throws if
        // get() returns null.
        val context = contextRef.get()!!
        val userId = UserAccount.getUserId(context)
        val bookIdName = entity.bookIdName
        // This runs before deleteBook, because the book rows supply each userIdentifier whose
        // etags and timestamp must be reset. Once deleted, those rows could no longer be looked
        // up.
        BookDao.create(context)
            .getBooksById(bookIdName)
            .forEach {
                EtagStore.setActivityEtag(context, it.userIdentifier, bookIdName, null)
                EtagStore.setDrawingEtag(context, it.userIdentifier, bookIdName, null)
                TimestampStore.setTimestamp(context, it.userIdentifier, bookIdName, -1)
            }

        // The book row is removed for every user. The rows below are scoped to the current userId,
        // except game assets, which are keyed by book only.
        BookDao.create(context).deleteBook(bookIdName)
        LastPageDao.create(context).deleteLastPage(userId, bookIdName)
        BookmarkDao.create(context).deleteBookmarksForBook(userId, bookIdName)
        NoteDao.deleteAll(context, bookIdName, userId)
        DrawingDao.create(context).deleteDrawingsForBook(userId, bookIdName)
        AnswerDao.create(context).deleteByUserAndBook(userId, bookIdName)
        GameAssetDao.create(context).deleteByBookId(bookIdName)

        // This runs after the asset rows for this book are removed.
        GameAssetsDeleteUsecase().deleteAssets(context)

        // The viewer's current book id is cleared only when it names this book, ignoring case.
        if (bookIdName.equals(BookConfig.bid, ignoreCase = true)) {
            BookConfig.bid = null
        }

        // The book folder is deleted last, after all the database records that describe it.
        FileWriter2.deleteDirectory(entity.bookDirectory)
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(v: Void?) {
        super.onPostExecute(v)
        // The dialog may be null if onPreExecute was never run.
        progressDialog?.dismiss()
        EventBus.post(BookEvents.BookDeleted(entity))
    }

    @Deprecated("Deprecated in Java")
    override fun onPreExecute() {
        super.onPreExecute()
        progressDialog = LoadingDialog(contextRef.get()).apply {
            show()
            setCancelable(false)
        }
        // A BookRequest event is posted unless the entity's downloadStatus equals 4.
        if (entity.downloadStatus != 4) {
            EventBus.post(DownloadEvents.DownloadRequests.BookRequest(entity.bookIdName))
        }
    }

}
