/*
 * Maps each load status onto the bookshelf fragment's sync signal and, after a failure, its empty
 * message.
 */
package com.taldaro.olb.bookshelf

import kotlinx.coroutines.flow.FlowCollector

internal class LoadStateCollector(
    private val fragment: BookshelfFragment,
    private val viewModel: CollectionsViewModel,
) : FlowCollector<LoadStatus> {
    override suspend fun emit(value: LoadStatus): Unit = when (value) {
        LoadStatus.START -> fragment.binding.syncSignal.showMessage("")
        LoadStatus.FAILED -> {
            fragment.binding.syncSignal.refresh()
            // Nothing cached to show: fall back to the empty message
            if (viewModel.collections?.collections?.all { it.books.isNullOrEmpty() } != false) fragment.showEmptyMessage()
            Unit
        }
        // A finished load only refreshes the signal; every other status is ignored.
        LoadStatus.COMPLETE -> fragment.binding.syncSignal.refresh()
        else -> Unit
    }
}
