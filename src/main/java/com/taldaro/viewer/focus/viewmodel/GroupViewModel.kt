/*
 * Picks the focus areas of one group. Page, group_id and rect come from saved state, and the focus
 * items of the page before, at and after it are gathered. matches decides which of those items are
 * kept.
 */
package com.taldaro.viewer.focus.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.taldaro.viewer.focus.PageArea
import com.taldaro.viewer.util.PageContent
import dagger.hilt.android.lifecycle.HiltViewModel
import focusarea.FocusAreaBuilder
import javax.inject.Inject
import lib.xmlparser.LObject

@HiltViewModel
class GroupViewModel @Inject constructor(stateHandle: SavedStateHandle) : ViewModel() {
    val page: Int = stateHandle.get<Int>("page") ?: 0

    private val groupId: Int = stateHandle.get<Int?>("group_id") ?: 0
    private val rect: String = stateHandle.get<String?>("rect") ?: ""

    fun loadPages(context: Context, viewWidth: Int, viewHeight: Int): List<PageArea> {
        return FocusAreaBuilder.createFocusAreas(context, viewWidth, viewHeight, object : SparseArray<List<LObject>>() {
            init {
                append(page - 1, PageContent.getFocusItems(page - 1))
                append(page, PageContent.getFocusItems(page))
                append(page + 1, PageContent.getFocusItems(page + 1))
            }
        }) { obj: LObject, page: Int -> matches(obj, page) }
    }

    private fun matches(obj: LObject, pageIndex: Int): Boolean {
        var group: Int
        try {
            group = obj.getValue("Group").toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            // An unparseable group falls through to the rect comparison
            group = Int.MIN_VALUE
        }

        // An item is kept when its Group equals groupId, or when it lies on the saved page with a
        // Rect equal to rect ignoring case. For example, group_id 0 or a missing key keeps every
        // item whose Group is 0.
        return (groupId == group) ||
                (page == pageIndex && rect.equals(obj.getValue("Rect"), ignoreCase = true))
    }
}
