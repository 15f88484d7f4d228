package com.taldaro.olb.bookshelf

import kotlinx.coroutines.flow.k_2

internal class BookshelfLoadCollector(
    private val fragment: BookshelfFragment,
    private val viewModel: CollectionsViewModel,
) {
    suspend operator fun invoke() {
        // Suspends for as long as the flow keeps emitting; cancel the calling scope to stop.
        k_2.t0(viewModel.refreshStateFlow).collect(LoadStateCollector(fragment, viewModel))
    }
}
