/*
 * Holds bookshop screen state in LiveData. On creation it fetches the account's bookshop,
 * publishes it, counts categories across all groups, then queries store details for the paid
 * products. When the details arrive, each product's purchased flag, token and price are rewritten
 * in place and the same bookshop is posted again. Setting searchKeyword runs a case-insensitive
 * title search into searchResults. Category selection, search scope and loading state are plain
 * setters.
 */
package com.taldaro.olb.bookshop

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvenex.data.bookshop.model.Bookshop
import com.cyvenex.data.bookshop.model.BookshopProduct
import com.taldaro.olb.bookshop.billing.SkuDetailsAggregator
import com.taldaro.olb.bookshop.usecase.FetchBookshopProductsUsecase
import database.UserAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class BookshopViewModel @Inject constructor(
        @ApplicationContext context: Context,
        private val skuDetailsAggregator: SkuDetailsAggregator,
        private val fetchBookshopProductsUsecase: FetchBookshopProductsUsecase,
) : ViewModel() {

    val bookshopData = MutableLiveData<Bookshop>()

    private val categoryCountLiveData = MutableLiveData<Int>()

    val selectedCategory = MutableLiveData<CategorySelection>()

    val filterState = MutableLiveData<SearchScope>()

    private val loadingLiveData = MutableLiveData(false)

    val searchResults = MutableLiveData<SearchResult>()

    var isSearchOpen = false

    init {
        viewModelScope.launch {
            fetchBookshopProductsUsecase.execute(UserAccount.fromContext(context))
                .onSuccess { bookshop ->
                    bookshopData.value = bookshop
                    // Adds up categories over all groups; for example, groups with 2 and 3
                    // categories give 5.
                    categoryCountLiveData.value = bookshop.groups.fold(0) { count, group ->
                        count + group.categories.size
                    }
                    fetchSkuDetails(bookshop)
                }
        }
    }

    var searchScope: SearchScope?
        get() = filterState.value
        set(type) { filterState.value = type }

    val bookshop: Bookshop? get() = bookshopData.value

    var searchKeyword = ""
        set(keyword) { field = keyword; search(keyword) }

    /**
     * The assertion holds because the LiveData starts at false and setLoading accepts only
     * non-null values.
     */
    fun isLoading() = loadingLiveData.value!!

    private fun fetchSkuDetails(bookshop: Bookshop) {
        // Ids are lowercased with the root locale both here and when reading the map, so the
        // lookups match whatever case bid uses.
        skuDetailsAggregator.queryProductDetails(bookshop.products
                .filter { !it.isFree }
                .map { it.bid.lowercase(Locale.ROOT) }
        ) { skuDetailsMap ->
            bookshop.products.forEach { product ->
                if (product.isFree) {
                    // Free products count as owned and have no price. Paid products missing from
                    // the map become unpurchased, with a null token and a null price.
                    product.purchased = true
                    product.price = null
                } else {
                    product.purchased = skuDetailsMap[product.bid.lowercase(Locale.ROOT)]?.purchased ?: false
                    product.purchaseToken = skuDetailsMap[product.bid.lowercase(Locale.ROOT)]?.purchaseToken
                    product.price = skuDetailsMap[product.bid.lowercase(Locale.ROOT)]?.price
                }
            }

            // postValue lets this callback publish from any thread.
            bookshopData.postValue(bookshop)
        }
    }

    fun search(keyword: String) {
        val query = keyword.lowercase(Locale.ROOT)
        val contents = mutableListOf<BookshopProduct>()
        // Before the bookshop loads, the search still publishes a result, with an empty list.
        bookshop?.products?.forEach { product ->
            if (product.title.lowercase(Locale.ROOT)
                            .contains(query)) {
                contents.add(product)
            }
        }

        searchResults.value = SearchResult(keyword, contents)
    }

    fun selectCategory(category: CategorySelection) {
        selectedCategory.value = category
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }
}
