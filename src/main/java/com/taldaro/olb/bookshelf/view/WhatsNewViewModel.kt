/*
 * Exposes the what's-new entries and header title passed in saved state, using an empty list and
 * an empty title when either argument is absent.
 */
package com.taldaro.olb.bookshelf.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import content.ContentItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WhatsNewViewModel @Inject constructor(state: SavedStateHandle) : ViewModel() {

    val contents: List<ContentItem> = state.get<List<ContentItem>>("contents") ?: emptyList()
    val headerTitle: String = state.get<String?>("headerTitle").orEmpty()

    val hasHeaderTitle: Boolean
        get() = headerTitle.isNotEmpty()

    companion object {
        const val whatsNewTitle = "What's new?"
    }
}
