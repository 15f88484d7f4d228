/*
 * Binds table-of-contents entries to toc_item rows holding a page label, title, descriptor and a
 * thumbnail loaded from a file through ImageLoader. Because rows are recycled, getView writes
 * every field on each call. It uses the entry's values, or blanks when the entry's page index lies
 * outside the book.
 */
package com.taldaro.viewer.view.toc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.fenvezo.wrapper.ImageLoader
import oxford.learners.bookshelf.R
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.view.toc.TableOfContents.Entry
import java.io.File

class TocAdapter(private val context: Context, private val entries: List<Entry>) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItem(position: Int): Entry {
        return entries[position]
    }

    override fun getCount(): Int {
        return entries.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // Inflating against the parent without attaching it lets the row take the list's layout
        // params.
        val convertView: View = view ?: inflater.inflate(R.layout.toc_item, parent, false)
        val imageView = convertView.findViewById<ImageView>(R.id.toc_thumbnail)
        val pageNum = convertView.findViewById<TextView>(R.id.toc_page)
        val title = convertView.findViewById<TextView>(R.id.toc_title)
        val descriptor = convertView.findViewById<TextView>(R.id.toc_descriptor)
        val entry = getItem(position)
        val pageIndex = entry.pageIndex
        // Only page indices in 1..totalPage are bound. Other entries come back with their text
        // and thumbnail cleared.
        if (pageIndex <= 0 || pageIndex > BookConfig.totalPage) {
            pageNum.text = ""
            title.text = ""
            descriptor.text = ""
            // The loader request is cleared and the drawable dropped so a reused row shows no
            // thumbnail from an earlier entry.
            with(ImageLoader) { imageView.clear() }
            imageView.setImageDrawable(null)
            return convertView
        }
        // The page label comes from entry.label, which needs the context, and the thumbnail from a
        // file path the entry provides.
        pageNum.text = entry.label(context)
        title.text = entry.title
        descriptor.text = entry.descriptor
        with(ImageLoader) { imageView.loadFile(File(entry.thumbnailPath())) }
        return convertView
    }
}
