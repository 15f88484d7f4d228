/*
 * Binds one library book into a list row. bind first checks for a missing book or collection and
 * falls back to the empty state. Otherwise it works out whether the book counts as the user's own
 * and runs a fixed sequence of private binders that set text, colours and visibility. Several
 * binders write the same layouts (statusLayout, readersLayout, actionLayout,
 * downloadProgressView), so the call order in bind decides which setting wins, and
 * bindLayoutForStatus runs last. Download progress is refreshed on its own through
 * updateDownloadProgress, and showEmptyState hides or blanks the row's views so a reused holder
 * shows nothing from its previous book.
 */
package com.taldaro.olb.bookshelf.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvenex.data.library.model.LibraryBook
import com.cyvenex.data.library.model.LibraryCollection
import com.taldaro.olb.bookshelf.adapter.decorator.BookGroups
import device.DeviceUtils
import datetime.DateUtils
import java.util.Locale
import app.cache.BookshopProductCache
import oxford.learners.bookshelf.R
import resources2.ContextResources

/**
 * mode is read at bind time, where mode 3 makes every book count as the user's own, and in
 * onLongClick, where only modes 1 and 2 open the book dialog; the click listener is passed
 * straight to the base holder.
 */
class BookshelfViewHolder(
        context: Context,
        view: View,
        val mode: Int,
        listener: (LibraryBook, LibraryCollection) -> Unit) : AbsBookHolder(context, view, listener) {

    private val container: View = view.findViewById(R.id.container)
    private val titleView: TextView = view.findViewById(R.id.titleView)
    private val levelView: TextView = view.findViewById(R.id.levelView)
    private val authorView: TextView = view.findViewById(R.id.authorView)
    private val badgeLayout: View = view.findViewById(R.id.badgeLayout)
    private val badgeView: TextView = view.findViewById(R.id.badgeView)
    private val wordCountView: TextView = view.findViewById(R.id.wordCountView)
    private val descriptionView: TextView = view.findViewById(R.id.descriptionView)
    private val actionLayout: View = view.findViewById(R.id.actionLayout)
    private val statusLayout: View = view.findViewById(R.id.statusLayout)
    private val updatedView: TextView = view.findViewById(R.id.updatedView)
    private val expiryView: TextView = view.findViewById(R.id.expiryView)
    private val sizeView: TextView = view.findViewById(R.id.sizeView)
    private val actionButton2: TextView = view.findViewById(R.id.actionButton2)
    private val readersLayout: View = view.findViewById(R.id.readersLayout)
    private val downloadProgressView: TextView = view.findViewById(R.id.downloadProgressView)
    private val publishLayout: View = view.findViewById(R.id.publishLayout)
    private val publishDateView: TextView = view.findViewById(R.id.publishDateView)

    // ===========================
    // Private bind methods
    // ===========================

    private fun bindAuthor(author: String) {
        // The label is formatted even for an empty author, and the visibility on the next line
        // then hides it.
        authorView.text = context.getString(R.string.shelf_list_label_author, author)
        authorView.visibility = if (author.isEmpty()) View.GONE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun bindDownloadProgress(progress: Int) {
        // progress is shown divided by ten with one decimal in English formatting, so a progress
        // of 457 becomes "Downloading: 45.7%".
        if (bookStatus == 3) {
            downloadProgressView.tag = getBookId()
            downloadProgressView.text = "Downloading: " + String.format(Locale.ENGLISH, "%.1f", progress / 10F) + "%"
            downloadProgressView.visibility = View.VISIBLE
        } else {
            downloadProgressView.visibility = View.GONE
        }
    }

    private fun bindTitle(title: String, expired: Boolean, mine: Boolean) {
        titleView.text = title
        // The colour resource is chosen by the mine and expired flags together, so an expired own
        // book and an expired shelf book can differ.
        titleView.setTextColor(ContextResources.getColor(context, ShelfIconResolver.resolveListRes(mine, expired)))
        itemView.contentDescription = title
    }

    private fun bindReadersInfo(readers: Boolean, cefrLevel: String?, wordCount: Int) {
        if (readers) {
            levelView.text = context.getString(R.string.shelf_list_label_cefr, cefrLevel)
            levelView.visibility = View.VISIBLE
            wordCountView.text = context.getString(R.string.shelf_list_label_word, wordCount)
            wordCountView.visibility = View.VISIBLE
        } else {
            levelView.visibility = View.GONE
            wordCountView.visibility = View.GONE
        }
    }

    // Readers books leave room for the level and word count lines
    private fun computeMaxLines(readers: Boolean): Int {
        val screenSize = DeviceUtils.getScreenSizeCategory(context)
        return when (screenSize) {
            // Large screens and any unlisted size share the same limits; a readers book on a
            // normal screen gets 3 lines instead of 5, leaving space for the level and word count.
            Configuration.SCREENLAYOUT_SIZE_LARGE -> if (readers) 4 else 6
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> if (readers) 3 else 5
            else -> if (readers) 4 else 6
        }
    }

    private fun bindDescription(description: String?, readers: Boolean) {
        if (TextUtils.isEmpty(description)) {
            descriptionView.visibility = View.GONE
        } else {
            descriptionView.text = description
            descriptionView.visibility = View.VISIBLE
            descriptionView.maxLines = computeMaxLines(readers)
            // Resets the scroll position, because the description can be scrolled (see
            // setupDescriptionScroll) and a reused holder would otherwise keep the previous book's
            // offset.
            descriptionView.scrollY = 0
        }
    }

    private fun bindBadge(book: LibraryBook) {
        if (BookGroups.hasGroupName(book)) {
            badgeView.text = BookGroups.groupNamesText(book)
            badgeLayout.visibility = View.VISIBLE
        } else {
            badgeLayout.visibility = View.GONE
        }
    }

    /**
     * Every occurrence of highlight in text is wrapped in bold coloured markup and the result is
     * parsed as HTML. expired is checked before mine, so an expired own book gets the grey colour.
     */
    private fun buildHighlightedText(expired: Boolean, mine: Boolean, text: String, highlight: String): Spanned {
        return Html.fromHtml(when {
            expired -> text.replace(highlight, "<strong><font color='#777777'>$highlight</font></strong>")
            mine -> text.replace(highlight, "<strong><font color='#549B9A'>$highlight</font></strong>")
            else -> text.replace(highlight, "<strong><font color='#6268a8'>$highlight</font></strong>")
        })
    }

    /**
     * Own books need a cached bookshop product for this id; other books need a non-empty
     * e-commerce URL.
     */
    private fun shouldShowAction(id: String, eCommerceUrl: String?, mine: Boolean): Boolean =
            if (mine) BookshopProductCache.findProductByBid(context, id) != null else !eCommerceUrl.isNullOrEmpty()

    private fun bindActionButton(id: String, status: Int, mine: Boolean, eCommerceUrl: String?) {
        // The button appears only for status 12. When hidden, its listener is cleared so a reused
        // row does not keep a click handler from the previous book.
        if (status == 12 && shouldShowAction(id, eCommerceUrl, mine)) {
            actionButton2.setOnClickListener(this)
            actionButton2.setText(if (mine) R.string.shelf_list_action_buy_more else R.string.shelf_list_action_buy)
            actionButton2.setTextColor(ContextResources.getColor(context, if (mine) R.color.buyMoreText else R.color.buyText))
            actionButton2.setBackgroundResource(if (mine) R.drawable.shlf_list_action_buy_more_bg else R.drawable.shlf_list_action_button_bg)
            actionButton2.visibility = View.VISIBLE
        } else {
            actionButton2.setOnClickListener(null)
            actionButton2.visibility = View.GONE
        }
    }

    private fun bindUpdatedDate(updatedDate: String?, mine: Boolean, expired: Boolean) {
        if (updatedDate.isNullOrEmpty()) {
            updatedView.visibility = View.GONE
        } else {
            // Converts the stored date from year-month-day form to day, short month name, year.
            val displayDate = DateUtils.convertDateFormat(updatedDate, "yyyy-MM-dd", "dd MMM yyyy")
            updatedView.text = buildHighlightedText(expired, mine, "Updated:  $displayDate", displayDate)
            updatedView.movementMethod = LinkMovementMethod.getInstance()
            updatedView.visibility = View.VISIBLE
        }
    }

    private fun bindSize(bytes: Long, sizeStr: String, mine: Boolean, expired: Boolean) {
        // Integer division truncates: 5,767,168 bytes is 5.5 MB but shows as "5 MB". A byte count
        // of zero or less falls back to the size string passed in, which still gets " MB"
        // appended.
        val displaySize = (if (bytes > 0) (bytes / (1024 * 1024)).toString() else sizeStr) + " MB"
        sizeView.text = buildHighlightedText(expired, mine, "Size:  $displaySize", displaySize)
        sizeView.movementMethod = LinkMovementMethod.getInstance()
        sizeView.visibility = View.VISIBLE
    }

    private fun bindExpiryDate(expiryDate: String?, mine: Boolean, expired: Boolean) {
        // The expiry line is shown only for the user's own books. It is also hidden when the date
        // converts to an empty string.
        if (expiryDate.isNullOrEmpty() || !mine) {
            expiryView.visibility = View.GONE
        } else {
            val displayDate = DateUtils.convertDateFormat(expiryDate, "yyyy-MM-dd", "dd MMM yyyy")
            if (displayDate.isNotEmpty()) {
                val labelPrefix = if (expired) "Expired:  " else "Expires:  "
                val fullText = labelPrefix + displayDate
                expiryView.text = buildHighlightedText(expired, mine, fullText, displayDate)
                expiryView.movementMethod = LinkMovementMethod.getInstance()
                expiryView.visibility = View.VISIBLE
            } else {
                expiryView.visibility = View.GONE
            }
        }
    }

    private fun bindPublishDate(status: Int, publishDate: String?) {
        if (8 == status) {
            // Assumes publishDate is present whenever the status is 8; readersLayout is hidden
            // here, but bindLayoutForStatus later sets it again.
            val displayDate = DateUtils.convertDateFormat(publishDate!!, "yyyy-MM-dd", "dd MMM yyyy")
            readersLayout.visibility = View.GONE
            publishLayout.visibility = View.VISIBLE
            publishDateView.text = displayDate
        } else {
            publishLayout.visibility = View.GONE
        }
    }

    /**
     * Called with the collection's own-shelf flag rather than mine, so mode 3 does not affect this
     * step. When the book is not expired, statusLayout and readersLayout are left as they were and
     * are settled later by bindLayoutForStatus.
     */
    private fun bindAvailability(expired: Boolean, mine: Boolean) {
        applyExpiredStyle()
        if (expired) {
            readersLayout.visibility = View.GONE
            statusLayout.visibility = if (mine) View.VISIBLE else View.GONE
            actionLayout.visibility = if (mine) View.VISIBLE else View.GONE
        } else {
            actionLayout.visibility = View.VISIBLE
        }
    }

    private fun bindLayoutForStatus(status: Int, expired: Boolean, mine: Boolean) {
        // Runs last in bind, so these choices override earlier ones: for example, an expired book
        // with status 7 has readersLayout hidden by bindAvailability and shown again here.
        // Statuses not listed fall into the else branch.
        when (status) {
            3 -> {
                statusLayout.visibility = View.VISIBLE
                readersLayout.visibility = View.VISIBLE
                downloadProgressView.visibility = View.VISIBLE
            }
            4 -> {
                statusLayout.visibility = View.VISIBLE
                readersLayout.visibility = View.GONE
            }
            7 -> {
                statusLayout.visibility = View.VISIBLE
                readersLayout.visibility = View.VISIBLE
                downloadProgressView.visibility = View.GONE
            }
            8 -> {
                statusLayout.visibility = View.GONE
                readersLayout.visibility = View.GONE
                actionLayout.visibility = View.GONE
            }
            11 -> {
                statusLayout.visibility = if (mine) View.VISIBLE else View.GONE
                readersLayout.visibility = View.GONE
                downloadProgressView.visibility = View.GONE
            }
            else -> {
                statusLayout.visibility = View.VISIBLE
                readersLayout.visibility = View.VISIBLE
                downloadProgressView.visibility = View.GONE
            }
        }
        // The row background depends only on the mine and expired flags, not on the status.
        container.setBackgroundResource(ShelfIconResolver.resolveGridRes(mine, expired))
    }

    // ===========================
    // Public methods
    // ===========================

    @SuppressLint("ClickableViewAccessibility")
    fun setupDescriptionScroll(recyclerView: RecyclerView?) {
        // The ScrollingMovementMethod lets the description scroll inside its fixed maxLines
        // height.
        descriptionView.movementMethod = ScrollingMovementMethod()
        // Keeps the list from taking over while the description is being scrolled
        descriptionView.setOnTouchListener { view, event ->
            if (recyclerView != null && event.action == MotionEvent.ACTION_MOVE) {
                // During a drag this stops the RecyclerView from stealing the gesture; with a null
                // recyclerView, only the scrolling is set up.
                recyclerView.requestDisallowInterceptTouchEvent(true)
            }
            // Returning false leaves the event to the TextView so the scroll itself still happens.
            false
        }
    }

    override fun bind(book: LibraryBook, collection: LibraryCollection?) {
        if (BookCollectionChecker.isMissingBookOrCollection(book, collection)) {
            super.showEmptyState(collection?.isMyBookshelf ?: false)
            return
        }

        val status = book.getStatusCode()
        // Mode 3 makes any book count as the user's own, and a null collection also yields true.
        val mine = mode == 3 || collection == null || collection.isMyBookshelf

        // The base bind runs before the private binders. Those binders then adjust the views for
        // this holder's layout.
        super.bind(book, collection!!)
        bindAvailability(book.expired, collection.isMyBookshelf)
        bindDownloadProgress(book.downloadProgress)
        bindTitle(book.title, book.expired, mine)
        bindAuthor(book.author)
        bindReadersInfo(book.type.readers, book.cefrLevel, book.wordCount)
        bindDescription(book.description, book.type.readers)
        bindBadge(book)
        bindActionButton(book.id, status, mine, book.eCommerceUrl)
        bindUpdatedDate(book.updatedDate, mine, book.expired)
        bindExpiryDate(book.expiryDate, mine, book.expired)
        bindSize(book.downloadStats.totalBytes, book.size.toString(), mine, book.expired)
        bindPublishDate(status, book.publishDate)
        bindLayoutForStatus(status, book.expired, mine)
        loadCoverImage(book.thumbnailUrl)
        // Runs after the layout binders, so the outdated flag decides the action visibility this
        // method controls at the very end of binding.
        setActionVisible(book.isOutdated)
    }

    override fun updateDownloadProgress(progress: Int) {
        super.updateDownloadProgress(progress)
        // The base class updates its own state first. The label is then redrawn, and it stays
        // hidden unless the book status is 3.
        bindDownloadProgress(progress)
    }

    override fun showEmptyState(mine: Boolean) {
        super.showEmptyState(mine)
        titleView.text = ""
        authorView.text = ""
        descriptionView.visibility = View.GONE
        updatedView.visibility = View.GONE
        expiryView.visibility = View.GONE
        sizeView.visibility = View.GONE
        downloadProgressView.visibility = View.GONE
        levelView.visibility = View.GONE
        wordCountView.visibility = View.GONE
        actionButton2.visibility = View.GONE
        badgeView.text = ""
        badgeLayout.visibility = View.GONE
        readersLayout.visibility = View.GONE
        statusLayout.visibility = View.GONE
        actionLayout.visibility = View.GONE
        publishLayout.visibility = View.GONE
        // Uses the one-argument resolver, so the empty row's background depends only on whether it
        // is the user's own shelf.
        container.setBackgroundResource(ShelfIconResolver.resolveGridRes(mine))
    }

    override fun onLongClick(v: View): Boolean {
        if (mode == 1 || mode == 2) {
            showBookDialog()
        }
        // The long click is consumed in every mode, even those that show no dialog.
        return true
    }
}
