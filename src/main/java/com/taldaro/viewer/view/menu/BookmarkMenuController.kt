/*
 * Keeps three bookmark checkboxes (single, left and right) in step with stored bookmarks for the
 * current account and BookConfig.bid. Checking a box inserts a bookmark row and posts a
 * PageIndexHolder event, and unchecking deletes the row. refreshCheckBoxes and updateForLayout
 * read the database and set the boxes without firing onCheckedChanged. setLayout decides which
 * boxes are visible and which receive this controller as their listener. Page indices come from
 * the shared PageLayout instance and are bounded by BookConfig.totalPage.
 */
package com.taldaro.viewer.view.menu

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import app.db.lastpage.BookmarkEntity
import app.viewer.state.PageIndexEvent
import com.fenvezo.wrapper.EventBus
import oxford.learners.bookshelf.R
import com.taldaro.room.dao.BookmarkDao
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.util.PageLayout
import database.UserAccount

/**
 * Controller for managing bookmarks in the viewer menu.
 * Handles bookmark addition, removal, and state synchronization with database.
 */
class BookmarkMenuController(context: Context, menuView: View) :
    CompoundButton.OnCheckedChangeListener {
    private val bookmarkDao: BookmarkDao
    /**
     * Holds UserAccount's id, which is passed as the first key of every bookmark insert, delete
     * and lookup, together with BookConfig.bid.
     */
    private val bookId: String
    private val menuState: PageLayout
    private val currentPageBox: CheckBox
    private val leftPageBox: CheckBox
    private val rightPageBox: CheckBox

    init {
        currentPageBox = menuView.findViewById(R.id.bookmarkSingle)
        leftPageBox = menuView.findViewById(R.id.bookmarkLeft)
        rightPageBox = menuView.findViewById(R.id.bookmarkRight)
        bookmarkDao = BookmarkDao.create(context)
        menuState = PageLayout.getInstance()
        bookId = UserAccount.getId(context)
    }

    /**
     * Add a bookmark for the specified page.
     */
    private fun addBookmark(pageIndex: Int) {
        bookmarkDao.insertBookmark(
            BookmarkEntity(
                bookId,
                BookConfig.bid,
                pageIndex
            )
        )
    }

    /**
     * Remove a bookmark for the specified page.
     */
    private fun removeBookmark(pageIndex: Int) {
        bookmarkDao.deleteBookmark(bookId, BookConfig.bid, pageIndex)
    }

    /**
     * Check if a page has a bookmark.
     */
    private fun isBookmarked(pageIndex: Int): Boolean {
        return bookmarkDao.hasBookmark(bookId, BookConfig.bid, pageIndex)
    }

    private val isDualPageMode: Boolean
        get() = menuState.isPairedView

    /**
     * Indices outside the book are ignored. Only adding posts a PageIndexHolder event, and
     * removing posts nothing.
     */
    private fun toggleBookmark(pageIndex: Int, isChecked: Boolean) {
        if (!isValidPage(pageIndex)) {
            return
        }
        if (isChecked) {
            addBookmark(pageIndex)
            EventBus.post(PageIndexEvent.PageIndexHolder(pageIndex))
        } else {
            removeBookmark(pageIndex)
        }
    }

    /**
     * Layout 1 fills only the single box. Single-page-per-view fills the right box from pageIndex.
     * Otherwise the left box reflects normalizeLeft(pageIndex) and the right box
     * normalizeRight(pageIndex + 1), so page 4 checks the pages derived from 4 and 5. An index
     * outside the book shows unchecked without querying the database.
     */
    fun refreshCheckBoxes(pageIndex: Int) {
        val layoutType = menuState.layoutMode
        if (layoutType == 1) {
            setCheckedSilently(currentPageBox, isBookmarked(pageIndex))
        } else if (menuState.isOnePagePerView) {
            setCheckedSilently(rightPageBox, isBookmarked(pageIndex))
        } else {
            val leftIndex = menuState.normalizeLeft(pageIndex)
            val rightIndex = menuState.normalizeRight(pageIndex + 1)
            val leftBookmarked = isValidPage(leftIndex) && isBookmarked(leftIndex)
            val rightBookmarked = isValidPage(rightIndex) && isBookmarked(rightIndex)
            setCheckedSilently(leftPageBox, leftBookmarked)
            setCheckedSilently(rightPageBox, rightBookmarked)
        }
    }

    /**
     * Layout 1 fills the right box from currentPage, then detaches and hides the left box. Layout
     * 2 fills both boxes from leftPageIndex and rightPageIndex and makes the left box visible and
     * live again. Any other value changes nothing.
     */
    fun updateForLayout(layoutType: Int) {
        when (layoutType) {
            1 -> {
                setCheckedSilently(rightPageBox, isBookmarked(menuState.currentPage))
                leftPageBox.setOnCheckedChangeListener(null)
                leftPageBox.visibility = View.GONE
            }

            2 -> {
                setCheckedSilently(leftPageBox, isBookmarked(menuState.leftPageIndex))
                setCheckedSilently(rightPageBox, isBookmarked(menuState.rightPageIndex))
                leftPageBox.setOnCheckedChangeListener(this)
                leftPageBox.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Layout 1 hides the left and right boxes and wires the single box. Any other value hides the
     * single box and always shows the right box. It shows and wires the left box only in paired
     * view.
     */
    fun setLayout(layoutType: Int) {
        if (layoutType == 1) {
            leftPageBox.setOnCheckedChangeListener(null)
            leftPageBox.visibility = View.GONE
            rightPageBox.setOnClickListener(null)
            rightPageBox.visibility = View.GONE
            currentPageBox.setOnCheckedChangeListener(this)
            currentPageBox.visibility = View.VISIBLE
        } else {
            currentPageBox.setOnClickListener(null)
            currentPageBox.visibility = View.GONE
            rightPageBox.setOnCheckedChangeListener(this)
            rightPageBox.visibility = View.VISIBLE
            leftPageBox.setOnCheckedChangeListener(if (this.isDualPageMode) this else null)
            leftPageBox.visibility = if (this.isDualPageMode) View.VISIBLE else View.GONE
        }
    }

    /**
     * Validate that pageIndex is within valid bounds.
     * Returns true if the page is valid; false otherwise.
     */
    private fun isValidPage(pageIndex: Int): Boolean {
        // With totalPage 10, indices 0 through 9 pass, while -1 and 10 fail.
        return pageIndex >= 0 && pageIndex < BookConfig.totalPage
    }

    /**
     * Set checkbox state without triggering the onCheckedChanged listener,
     * then set this controller as its listener.
     */
    private fun setCheckedSilently(box: CheckBox, checked: Boolean) {
        // Detaching first keeps this programmatic change from reaching onCheckedChanged and
        // writing to the database. Reattaching afterwards makes the box live even if setLayout had
        // given it a null listener.
        box.setOnCheckedChangeListener(null)
        box.isChecked = checked
        box.setOnCheckedChangeListener(this)
    }

    /**
     * Handle bookmark checkbox state changes.
     * Checkbox indicates desired bookmark state (checked = bookmark added, unchecked = removed).
     * Validates positions before database operations.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Boxes are matched by view id, and ids other than the three bookmark boxes are ignored.
        // The right box maps to currentPage in single-page-per-view and to rightPageIndex
        // otherwise.
        val buttonId = button.id
        if (buttonId == R.id.bookmarkSingle) {
            toggleBookmark(menuState.currentPage, isChecked)
        } else if (buttonId == R.id.bookmarkLeft) {
            toggleBookmark(menuState.leftPageIndex, isChecked)
        } else if (buttonId == R.id.bookmarkRight) {
            if (menuState.isOnePagePerView) {
                toggleBookmark(menuState.currentPage, isChecked)
            } else {
                toggleBookmark(menuState.rightPageIndex, isChecked)
            }
        }
    }
}
