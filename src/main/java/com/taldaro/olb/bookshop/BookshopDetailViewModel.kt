/*
 * Backs a product detail screen: the product is read from saved state and exposed both as a
 * current value and as a StateFlow. On creation it starts a cache-first fetch of the account's
 * library collections and looks up the product's bid there. isPurchased combines the product's own
 * purchased field with the result of that lookup, so its answer can change once the fetch
 * completes.
 */
package com.taldaro.olb.bookshop

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvenex.data.bookshop.model.BookshopProduct
import com.cyvenex.middleware.library.scheme.response.BookStatus
import com.taldaro.olb.bookshelf.usecase.FetchLibraryCollectionsUsecase
import database.UserAccount
import model.result.FetchPolicy
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak") // This view-model has application context.
@HiltViewModel
internal class BookshopDetailViewModel @Inject constructor(
        @ApplicationContext context: Context,
        state: SavedStateHandle,
        private val fetchLibraryCollectionsUsecase: FetchLibraryCollectionsUsecase,
) : ViewModel() {

    private val libraryId = UserAccount.fromContext(context)

    /**
     * The non-null assertion throws during construction if the saved state holds no product under
     * this key.
     */
    private val product: BookshopProduct = state["selected_product"]!!

    private val _productFlow = MutableStateFlow(product)

    private var licensed = false

    init {
        viewModelScope.launch {
            fetchLibraryCollectionsUsecase.execute(
                libraryId, FetchPolicy.CacheFirst
            ).onSuccess {
                val book = it.getBook(product.bid)
                // A missing book or any other status leaves the flag false; a failed fetch never
                // touches it.
                licensed = (book?.status == BookStatus.LICENSED || book?.status == BookStatus.ASSIGNED)
            }
        }
    }

    fun getProductValue() = _productFlow.value

    fun getProductFlow(): StateFlow<BookshopProduct> = _productFlow

    fun isPurchased() = getProductValue().purchased || licensed
}
