/*
 * Feeds every non-null refresh status from the view model into a LoadStateCollector.
 */
package com.taldaro.olb.bookshelf

import kotlinx.coroutines.flow.filterNotNull

internal class BookshelfLoadCollector(
    private val fragment: BookshelfFragment,
    private val viewModel: CollectionsViewModel,
) {
    /**
     * Suspends while collection runs; null statuses are skipped.
     */
    suspend operator fun invoke() {
        viewModel.refreshStateFlow.filterNotNull().collect(LoadStateCollector(fragment, viewModel))
    }
}
