/*
 * Removes a book's downloaded copy and asks for it to be fetched again, for the book whose id
 * arrives as the "bid" saved-state argument. updateBook deletes the book's directory, marks its
 * database record deleted, sets latest on the matching entitlement's book, then calls
 * BookUpdates.requestUpdate for the same id, in that order.
 */
package com.taldaro.olb.bookshelf

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fenvezo.io.FileUtils
import com.taldaro.BookStorage
import com.taldaro.database.BookRecord
import com.taldaro.database.Database
import com.taldaro.olb.bookshelf.usecase.FetchCollectionsUsecase
import com.taldaro.viewer.Viewer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class UpdateBookViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val fetchCollectionsUsecase: FetchCollectionsUsecase,
) : ViewModel() {
    /**
     * A missing "bid" argument yields an empty id rather than null.
     */
    private val bookId = savedStateHandle.get<String>("bid").orEmpty()

    private fun deleteBookFiles(bid: String) {
        // Forget the book in the viewer if it is the one being removed
        if (bid.equals(Viewer.currentBookId, true)) {
            Viewer.currentBookId = null
        }
        val book = Database.getInstance(context).findBook(bid)
        // With no record for the id, no files are removed and nothing is marked deleted, but
        // updateBook still goes on to request the update.
        if (book != null) {
            val dir = getBookDir(book)
            FileUtils.deleteDir(dir)
            Database.getInstance(context).markDeleted(book.id, true)
        }
    }

    private fun getBookDir(book: BookRecord): String {
        // Builds the path from this view model's bookId, not book.id; a null subDir is passed as
        // an empty segment.
        return BookStorage.bookDir(book.type, bookId, book.subDir.orEmpty())
    }

    fun updateBook() {
        deleteBookFiles(bookId)
        val collections = fetchCollectionsUsecase.getCollections()
        // A null collection list or no matching entitlement skips this step silently.
        collections?.getEntitlement(bookId)?.book?.apply {
            latest = true
        }
        BookUpdates.requestUpdate(context, bookId)
    }
}
