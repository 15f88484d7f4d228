/*
 * Builds toolbar text from the book passed in saved state. The book's retirement date and redeem
 * end date are reformatted and inserted into localized messages. Each flow gets one fixed value
 * when the view model is built and is never updated, so the screen always shows the state captured
 * at that moment.
 */
package com.taldaro.olb.bookshelf.view

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cyvenex.data.library.model.LibraryBook
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import datetime.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import oxford.learners.bookshelf.R

@HiltViewModel
class ToolbarViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * This argument is required; construction throws if "book" is absent.
     */
    private val book: LibraryBook = savedStateHandle.get<LibraryBook>("book")!!
    /**
     * A fixed default date string is used when the book has no retirement data or no date. A
     * year-month-day value becomes the day, the full month name and the year.
     */
    private val retirementDate: String = DateUtils.convertDateFormat(
        book.retirement?.retireDate ?: "2025-12-30",
        "yyyy-MM-dd",
        "dd MMMM yyyy",
    )
    /**
     * The redeem end date uses the same default and the same format conversion as the retirement
     * date.
     */
    private val redeemEndDate: String = DateUtils.convertDateFormat(
        book.retirement?.redeemEndDate ?: "2025-12-30",
        "yyyy-MM-dd",
        "dd MMMM yyyy",
    )

    val bookFlow: StateFlow<LibraryBook> = MutableStateFlow(book)
    /**
     * The date is inserted as the format argument of the localized string.
     */
    val retirementMessage: StateFlow<String> = MutableStateFlow(
        context.getString(
            R.string.retirement_message,
            retirementDate,
        ),
    )
    val redeemMessage: StateFlow<String> = MutableStateFlow(
        context.getString(
            R.string.redeem_message,
            redeemEndDate,
        ),
    )
}
