/*
 * Shows one book cell in a collection, or a placeholder cell when no book is shown. bind chooses
 * between the full book layout and the shared empty state. bindPlaceholder turns off taps and
 * draws the placeholder frame. The holder's mode decides whether a long press opens the book
 * dialog.
 */
package com.taldaro.olb.bookshelf.adapter.holder

import oxford.learners.bookshelf.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.cyvenex.data.library.model.LibraryBook
import com.cyvenex.data.library.model.LibraryCollection
import com.taldaro.olb.bookshelf.adapter.decorator.CollectionStyle
import resources2.ContextResources

internal class LibraryBookHolder(
  context: Context,
  view: View,
  private val mode: Int,
  listener: (LibraryBook, LibraryCollection) -> Unit
) : AbsBookHolder(context, view, listener) {

  /**
   * Loaded once per holder and reattached to the frame whenever a real book is shown.
   */
  private val foreground: Drawable? = ContextResources.getDrawable(context, R.drawable.foreground)
  private val frame: FrameLayout = view.findViewById(R.id.frame)
  private val statusBadge: View = view.findViewById(R.id.statusBadge)

  private fun applyBackground(
    @DrawableRes background: Int
  ) {
    itemView.setBackgroundResource(background)
  }

  private fun updateBadgeVisibility(
    bookStatus: Int
  ) {
    // Statuses 0, 4, 8, 11 and 12 show no badge
    statusBadge.visibility = if (bookStatus in intArrayOf(
        0,
        4,
        8,
        11,
        12
      )
    ) GONE else VISIBLE
  }

  private fun applyFrameStyle(
    isPlaceholder: Boolean
  ) {
    // Placeholders get the placeholder background and no foreground overlay, while real books get
    // the normal frame background with the foreground drawable.
    frame.setBackgroundResource(if (isPlaceholder) R.drawable.placeholder else R.drawable.frameBackground)
    frame.foreground = if (isPlaceholder) null else foreground
  }

  override fun bind(
    book: LibraryBook,
    collection: LibraryCollection?
  ) {
    // When the book or the collection is missing, the empty state is shown and the shelf flag
    // falls back to false if the collection is null.
    if (BookCollectionChecker.isMissingBookOrCollection(book, collection)) {
      val isMyBookshelf = collection?.isMyBookshelf == true
      super.showEmptyState(isMyBookshelf)
    } else {
      // The non-null assertion relies on the checker reporting a missing collection whenever
      // collection is null.
      super.bind(book, collection!!)
      updateBadgeVisibility(book.getStatusCode())
      applyBackground(CollectionStyle.backgroundColorRes(collection))
      applyFrameStyle(isPlaceholder = false)
      loadCoverImage(book.thumbnailUrl)
      setActionVisible(book.isOutdated)
    }
  }

  override fun showEmptyState(isMyShelf: Boolean) {
    super.showEmptyState(isMyShelf)
    // The badge is hidden here as well, so a recycled cell does not keep the previous book's
    // badge.
    statusBadge.visibility = GONE
    itemView.setBackgroundResource(ShelfIconResolver.resolveCoverRes(isMyShelf))
  }

  override fun onLongClick(v: View): Boolean {
    // Only modes 1 and 2 open the book dialog on long press
    if (mode == 1 || mode == 2) {
      showBookDialog()
    }
    // The press counts as handled in every mode, even when no dialog opens.
    return true
  }

  fun bindPlaceholder(collectionId: String, live: Boolean) {
    // Clearing both listeners makes placeholder cells ignore taps and long presses.
    itemView.setOnClickListener(null)
    itemView.setOnLongClickListener(null)
    resetViews()
    setCoverImageResource(R.drawable.placeholder)
    // Status 0 is one of the badge-free statuses, so this hides the badge.
    updateBadgeVisibility(0)
    // The first flag is true only when the collection id is exactly "packid", and it is combined
    // with the live flag to choose the cover background.
    val background = ShelfIconResolver.resolveCoverRes(collectionId == "packid", live)
    applyBackground(background)
    applyFrameStyle(isPlaceholder = true)
    setActionVisible(false)
  }

  fun getMode(): Int {
    return mode
  }
}
