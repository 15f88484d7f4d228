/*
 * Carries a search keyword and its matching products, with getters and a display summary that
 * repeats the keyword.
 */
package com.taldaro.olb.bookshop

import com.cyvenex.data.bookshop.model.BookshopProduct

internal data class SearchResult(val keyword: String, val contents: List<BookshopProduct>) {

    fun getProducts() = contents

    fun getQuery() = keyword

    fun getSummary() = "Search result for : $keyword"
}
