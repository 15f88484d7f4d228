/*
 * Binds one read-book row: title and cover always, then either a completed layout with stat lines
 * or an in-progress layout with a percentage bar and a hide button. bind must run before any
 * click, because it sets the lateinit book that the hide dialog and its confirm callback read.
 * Hiding goes from the button to a DRM availability check, then a confirmation dialog, then
 * onHideBookClicked with the book's bid. When DRM is unavailable, a message dialog shows instead
 * and nothing is hidden.
 */
package app.albevio.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.wrapper.ImageLoader
import com.cyvenex.data.albevio.model.ReadBook
import com.taldaro.olb.MessageUtils
import drm.DrmSupport
import oxford.learners.bookshelf.R

class ReadBookViewHolder(
    private val context: Context,
    view: View,
    private val onHideBookClicked: (bid: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Set by bind and read later by showHideConfirmDialog and onHideConfirmed; reading it before
     * the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var book: ReadBook
    /**
     * Views are looked up once per holder and reused on every rebind.
     */
    private val progressLabel: TextView = view.findViewById(R.id.read_progress_text)
    private val progressBar: ProgressBar = view.findViewById(R.id.read_progress_bar)
    private val checkIcon: ImageView = view.findViewById(R.id.read_complete_icon)
    private val coverImage: ImageView = view.findViewById(R.id.book_cover)
    private val titleText: TextView = view.findViewById(R.id.book_title)
    private val cefrText: TextView = view.findViewById(R.id.book_cefr)
    private val wordCountText: TextView = view.findViewById(R.id.book_word_count)
    private val readingTimeText: TextView = view.findViewById(R.id.book_reading_time)
    private val lastReadText: TextView = view.findViewById(R.id.book_last_read)
    private val hideButton: Button = view.findViewById(R.id.hide_book_button)

    private fun bindCompletedBook(book: ReadBook) {
        // Each stat line is built as HTML so its label renders bold; for a CEFR level of 3, the
        // text reads a bold CEFR followed by 3.
        cefrText.text = Html.fromHtml("<strong>CEFR</strong> ${book.cefrLevel}", Html.FROM_HTML_MODE_LEGACY)
        wordCountText.text = Html.fromHtml("<strong>Words</strong> ${book.wordCount}", Html.FROM_HTML_MODE_LEGACY)
        readingTimeText.text = Html.fromHtml("<strong>Time</strong> ${book.readingTime()}", Html.FROM_HTML_MODE_LEGACY)
        lastReadText.text = Html.fromHtml("<strong>Last read</strong> ${book.lastReadDate()}", Html.FROM_HTML_MODE_LEGACY)

        // Shows the stat texts and check icon and hides the progress views, so a recycled row
        // that last showed an in-progress book is reset.
        cefrText.visibility = View.VISIBLE
        wordCountText.visibility = View.VISIBLE
        readingTimeText.visibility = View.VISIBLE
        lastReadText.visibility = View.VISIBLE
        checkIcon.visibility = View.VISIBLE
        progressLabel.visibility = View.GONE
        progressBar.visibility = View.GONE
        hideButton.visibility = View.GONE
        // Clearing the row listener stops a recycled row from still showing the in-progress toast
        // for a completed book.
        itemView.setOnClickListener(null)
    }

    @SuppressLint("SetTextI18n")
    private fun bindInProgressBook(book: ReadBook) {
        // Hides the completion views and shows the progress views and hide button, so they
        // reappear after this holder showed a completed book.
        progressLabel.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        hideButton.visibility = View.VISIBLE
        cefrText.visibility = View.GONE
        wordCountText.visibility = View.GONE
        readingTimeText.visibility = View.GONE
        lastReadText.visibility = View.GONE
        checkIcon.visibility = View.GONE

        // The label prints readProgress as stored, while the bar gets it through toInt, which
        // drops any fraction.
        progressLabel.text = "${book.readProgress}% Complete"
        progressBar.progress = book.readProgress.toInt()

        // Listeners are set only for in-progress books; the completed path clears the row
        // listener, and the hide button is gone there.
        hideButton.setOnClickListener { onHideButtonClick(it) }
        // The row listener captures the book passed in, while the hide path reads the book field;
        // both refer to the same book because bind assigns the field before calling this.
        itemView.setOnClickListener { onBookTitleClick(book, it) }
    }

    private fun onHideButtonClick(view: View) {
        showHideConfirmDialog(view)
    }

    private fun onBookTitleClick(book: ReadBook, view: View) {
        // The toast text is the book_in_progress_message string formatted with the book title.
        val text = context.getString(R.string.book_in_progress_message, book.title)
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    private fun showHideConfirmDialog(view: View) {
        // Confirmation is offered only when DrmSupport reports availability; otherwise a
        // cancelable message dialog is shown and onHideBookClicked is never called.
        if (DrmSupport.isAvailable(context)) {
            AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.hide_book_confirm, book.title))
                .setPositiveButton(R.string.confirm, ::onHideConfirmed)
                .setNegativeButton(R.string.cancel, ::onHideCancelled)
                .show()
            return
        }
        MessageUtils.showCancelableDialogRes(context, R.string.drm_unavailable)
    }

    private fun onHideConfirmed(dialog: DialogInterface, which: Int) {
        // Reports the bid to the owner's callback; the holder itself changes no list data.
        onHideBookClicked(book.bid)
        dialog.dismiss()
    }

    private fun onHideCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Stores the book first, then picks the layout by readComplete, then loads the cover.
     */
    fun bind(readBook: ReadBook) {
        book = readBook

        titleText.text = book.title
        if (book.readComplete) {
            bindCompletedBook(book)
        } else {
            bindInProgressBook(book)
        }

        // The call runs inside ImageLoader's scope so its loadUrlWithOptions can be used on
        // coverImage, with book_cover_placeholder as the placeholder drawable.
        ImageLoader.run {
            coverImage.loadUrlWithOptions(book.thumbnail, placeholder = R.drawable.book_cover_placeholder)
        }
    }
}
