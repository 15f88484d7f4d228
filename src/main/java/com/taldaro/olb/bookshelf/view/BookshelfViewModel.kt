/*
 * Reads the book id and launch options from the saved state, then looks up the book's shop product
 * and library entry once, when the view model is built. Availability is fixed from those values: a
 * book opened from My Books needs a cached shop product, and any other book needs a non-empty
 * e-commerce URL. None of these values is computed again later.
 */
package com.taldaro.olb.bookshelf.view

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cache.BookshopProductCache
import com.fenvezo.android.livedata.CombinableBase
import com.cyvenex.data.bookshop.model.BookshopProduct
import com.cyvenex.data.library.model.LibraryBook
import com.cyvenex.data.library.repository.LibraryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class BookshelfViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
    libraryRepository: LibraryRepository,
) : ViewModel() {

    /**
     * The "bid" argument is required; if it is missing, the non-null assertion throws during
     * construction.
     */
    val bookId: String = savedStateHandle.get<String>("bid")!!
    val eCommerceUrl: String = savedStateHandle["eCommerceURL"] ?: ""
    val fromMyBooks: Boolean = savedStateHandle["fromMyBooks"] ?: false

    val product: BookshopProduct? =
        BookshopProductCache.findProductByBid(context, bookId)

    val book: LiveData<LibraryBook?> =
        MutableLiveData(libraryRepository.getCollections()?.getBook(bookId))

    val available: CombinableBase<Boolean> = CombinableBase(isAvailable())

    /**
     * Example: with fromMyBooks true and no cached product, the result is false even if
     * eCommerceUrl is set; with fromMyBooks false, the product is ignored.
     */
    private fun isAvailable(): Boolean =
        if (fromMyBooks) {
            product != null
        } else {
            eCommerceUrl.isNotEmpty()
        }
}
