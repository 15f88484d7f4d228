/*
 * Builds the retirement notice for a book. It reads the Retirement passed in the saved state and
 * rewrites its retire and redeem-end dates from yyyy-MM-dd to day, full month name and year. It
 * then fills both dates into a string resource that is exposed as a state flow.
 */
package com.taldaro.retirement

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cyvenex.data.library.model.Retirement
import oxford.learners.bookshelf.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import datetime.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class RetirementViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The value must be present under "book_retirement"; because of `!!`, a missing or null entry
     * throws while the ViewModel is being built.
     */
    private val retirement = savedStateHandle.get<Retirement>("book_retirement")!!

    /**
     * A null retire date falls back to a fixed literal in the same yyyy-MM-dd form, so the message
     * always has a date to show.
     */
    private val formattedRetireDate = DateUtils.convertDateFormat(
        dateString = retirement.retireDate ?: "2025-12-30",
        originalFormat = "yyyy-MM-dd",
        newFormat = "dd MMMM yyyy",
    )

    private val formattedRedeemEndDate = DateUtils.convertDateFormat(
        dateString = retirement.redeemEndDate ?: "2025-12-30",
        originalFormat = "yyyy-MM-dd",
        newFormat = "dd MMMM yyyy",
    )
    /**
     * Built once at construction, with the retire date as the first format argument and the redeem
     * end date as the second; nothing here updates it afterwards.
     */
    val messageState = MutableStateFlow(
        context.getString(
            R.string.retirement_message,
            formattedRetireDate,
            formattedRedeemEndDate
        )
    )
}
