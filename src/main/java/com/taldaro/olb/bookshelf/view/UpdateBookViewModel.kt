/*
 * Replaces a locally stored book so it can be fetched again. updateBook first clears the viewer's
 * reference to the book and deletes its database row and files for the current account. It then
 * refreshes the library collections in the view model's scope and marks the book as latest in
 * every collection that holds it. Last, it calls the download error handler for the same id. The
 * local removal runs synchronously, before the coroutine starts.
 */
package com.taldaro.olb.bookshelf.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldaro.olb.bookshelf.BookshelfDownloadHelper
import com.taldaro.olb.bookshelf.usecase.FetchLibraryCollectionsUsecase
import com.taldaro.room.dao.BookDao
import com.taldaro.viewer.BookConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import com.fenvezo.io.FileWriter2
import javax.inject.Inject
import kotlinx.coroutines.launch
import model.result.FetchPolicy

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class UpdateBookViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val fetchLibraryCollectionsUsecase: FetchLibraryCollectionsUsecase,
    private val bookDao: BookDao,
) : ViewModel() {

    private val accountId: String = UserAccount.currentAccountId(context)
    /**
     * If the argument is missing, an empty id is used instead of throwing.
     */
    private val bookId: String = savedStateHandle["bid"] ?: ""

    private fun removeBookIfPresent() {
        // Forget the viewer's current book if it is the one being removed.
        if (bookId.equals(BookConfig.bid, true)) {
            BookConfig.bid = null
        }

        // The row and the directory are removed only when the book exists for this account. The
        // directory path is taken from the fetched record before the row is deleted.
        bookDao.getBookForUser(accountId, bookId)?.let {
            bookDao.deleteBook(bookId)
            FileWriter2.deleteDirectory(it.bookDirectory)
        }
    }

    fun updateBook() {
        removeBookIfPresent()

        viewModelScope.launch {
            // A failed fetch skips the marking, but the handler call after it runs either way.
            fetchLibraryCollectionsUsecase.execute(accountId, FetchPolicy.CacheFirst)
                .onSuccess { result ->
                    for (collection in result.collections) {
                        collection.getBook(bookId)?.markAsLatest()
                    }
                }
            BookshelfDownloadHelper.handleDownloadError(context, bookId)
        }
    }
}
