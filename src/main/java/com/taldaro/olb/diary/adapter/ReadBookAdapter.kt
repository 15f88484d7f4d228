/*
 * Shows read books in a RecyclerView, or a fixed set of seven placeholder rows instead. The
 * placeholder flag decides both the item count and the view type. In placeholder mode every
 * position inflates the placeholder layout and is never bound; in book mode each row gets a
 * ReadBookViewHolder wired to the hide callback.
 */
package com.taldaro.olb.diary.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.albevio.ui.PlainViewHolder
import app.albevio.ui.ReadBookViewHolder
import com.fenvezo.widget.inflateChildView
import com.cyvenex.data.albevio.model.ReadBook
import oxford.learners.bookshelf.R

/**
 * showPlaceholders defaults to whether books is empty at construction and is never re-evaluated,
 * so books added to the list later do not leave placeholder mode.
 */
class ReadBookAdapter(
    private val context: Context,
    private val books: MutableList<ReadBook>,
    private val showPlaceholders: Boolean = books.isEmpty(),
    private val onHideBookClicked: (bookId: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun getBook(position: Int): ReadBook {
        return books[position]
    }

    override fun getItemCount(): Int {
        return if (showPlaceholders) {
            PLACEHOLDER_COUNT
        } else {
            books.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (showPlaceholders) {
            VIEW_TYPE_PLACEHOLDER
        } else {
            VIEW_TYPE_BOOK
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders are skipped, so getBook only runs in book mode, where positions stay
        // within books.size.
        if (holder is ReadBookViewHolder) {
            val book = getBook(position)
            holder.bind(book)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == VIEW_TYPE_PLACEHOLDER) {
            val layoutView =
                parent.inflateChildView(R.layout.read_book_placeholder_item)
            PlainViewHolder(layoutView)
        } else {
            val layoutView =
                parent.inflateChildView(R.layout.read_book_item)
            ReadBookViewHolder(context, layoutView, onHideBookClicked)
        }

        return holder
    }

}

private const val PLACEHOLDER_COUNT = 7
private const val VIEW_TYPE_BOOK = 1
private const val VIEW_TYPE_PLACEHOLDER = 2
