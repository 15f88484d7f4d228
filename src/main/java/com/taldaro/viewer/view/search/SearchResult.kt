/*
 * One search hit: source type code, page index and display text.
 */
package com.taldaro.viewer.view.search

data class SearchResult(val type: Int, val pageIndex: Int, val text: String)
