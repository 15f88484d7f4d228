/*
 * Holds the book id and retirement info passed to the viewer. Banner visibility is derived from
 * two flags: whether a retire date exists, and whether the user has dismissed the banner. When
 * cleared, the ViewModel posts a banner-closed event carrying the book id.
 */
package com.taldaro.viewer.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bidding.BookEvents.RetiringBannerClosedEvent
import com.cyvenex.data.library.model.Retirement
import com.fenvezo.wrapper.EventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class ViewerViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        private val bid: String = savedStateHandle["bid"] ?: ""
        private val retirement: Retirement? = savedStateHandle["book_retirement"]

        private val dismissed = MutableStateFlow(false)
        // Computed once: a null retirement, a null date or an empty date each give false, and
        // nothing updates it later.
        private val hasRetireDate = MutableStateFlow(!retirement?.retireDate.isNullOrEmpty())

        // Banner is shown while the book has a retire date and the user has not dismissed it
        private val retiringBanner: StateFlow<Boolean> =
            combine(
                hasRetireDate,
                dismissed,
            ) { hasDate, isDismissed ->
                hasDate && !isDismissed
            }.distinctUntilChanged().stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                false,
            )

        // Posts on every clear, whether or not the banner was ever shown or dismissed.
        override fun onCleared() {
            super.onCleared()
            EventBus.post(RetiringBannerClosedEvent(bid = bid))
        }

        // One-way: nothing resets the flag, so a dismissed banner stays hidden for the life of
        // this ViewModel.
        fun dismissBanner() {
            dismissed.value = true
        }

        fun getRetirement(): Retirement? = retirement

        fun getRetiringBannerState(): StateFlow<Boolean> = retiringBanner
    }
