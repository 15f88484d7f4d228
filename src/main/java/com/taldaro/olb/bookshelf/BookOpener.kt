/*
 * Opens a book for the current user by loading its record and branching on its download status: 7
 * asks for confirmation before posting an OpenBookEvent, 4 launches the viewer, 11 shows a notice,
 * 12 opens the unlicensed screen, and 0 or no record opens the not-found screen.
 */
package com.taldaro.olb.bookshelf

import oxford.learners.bookshelf.R
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.db.lastpage.BookEntity
import bidding.BookEvents
import com.fenvezo.wrapper.EventBus
import com.taldaro.olb.MessageUtils
import com.taldaro.olb.Navigator
import com.taldaro.olb.bookshelf.launcher.ViewerLauncher
import com.taldaro.room.dao.BookDao
import database.UserAccount

class BookOpener(
    private val context: Context,
    private var bookId: String,
    private val viewerLauncher: ViewerLauncher
) {
    private var checked = false

    /**
     * Posts the event with the book's id name, then closes the dialog; the button index is not
     * used.
     */
    private fun onDialogConfirmed(book: BookEntity, di: DialogInterface, i: Int) {
        EventBus.post(BookEvents.OpenBookEvent((book.bookIdName)))
        di.dismiss()
    }

    fun openBook() {
        val userId = UserAccount.getUserId(context)
        val book = BookDao.create(context).getBookForUser(userId, bookId)
        // A missing record makes this null and lands in the last branch; any status not listed
        // matches nothing and shows nothing.
        when (book?.downloadStatus) {
            7 -> {
                // ask for confirmation before posting the event for this book
                val builder = AlertDialog.Builder(context)
                val message = context.getString(R.string.openBookConfirm, book.title)
                builder.setMessage(message)
                builder.setPositiveButton(R.string.confirm) { di, i -> onDialogConfirmed(book, di, i) }
                builder.setNegativeButton(R.string.cancel, null)
                builder.show()
            }

            4 -> {
                viewerLauncher.launch(context, book.bookIdName)
            }

            11 -> {
                MessageUtils.showDialog(context,
                    context.getString(R.string.openBookNotice, book.title))
            }

            12 -> {
                Navigator.openUnlicensed(context, book.bookIdName, null, true)
            }

            0, null -> {
                Navigator.openBookNotFound(context)
            }
        }
        // Set even when no branch matched or the dialog was cancelled, so isFirstOpen only tells
        // whether openBook has run.
        checked = true
    }

    fun isFirstOpen(): Boolean = !checked
}
