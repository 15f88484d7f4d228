/*
 * Feeds page thumbnails to an AdapterView by delegating every position lookup to a
 * ThumbnailProvider, which maps adapter positions to book page indices under the current filter.
 * For each cell, getView asks the provider for the page index, sets a printed page label, and
 * hands the image loading back to the provider. setFilter does not call notifyDataSetChanged, so
 * the caller has to refresh the view after changing it.
 */
package notes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.taldaro.viewer.R
import com.taldaro.viewer.BookConfig

class ThumbnailAdapter(
    context: Context,
) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Starts with NoteType.NONE, which takes the provider's else branch, so every page from 0 to
     * BookConfig.totalPage minus 1 is listed until setFilter is called.
     */
    private val provider = ThumbnailProvider(context, NoteType.NONE)

    init {
        // The placeholder is chosen once, from the orientation at construction time.
        provider.setPlaceholder(look())
    }

    /**
     * Pages before the numbered start get an empty label instead of a number.
     */
    private fun Int.pageLabel(): String {
        return if (this.isNumbered()) this.pageNumber() else ""
    }

    private fun Int.pageNumber(): String {
        // For example, with beginningPageNum 3, index 2 gives 2 + 2 - 3 = "1" and index 5 gives
        // "4".
        return this.plus(2).minus(BookConfig.beginningPageNum).toString()
    }

    private fun look(): Int {
        return if (BookConfig.isLandscape()) {
            R.drawable.thumbnail_placeholder_landscape
        } else {
            R.drawable.thumbnail_placeholder
        }
    }

    private fun Int.isNumbered(): Boolean {
        // True exactly when pageNumber would be at least 1; with beginningPageNum 3, indices 0 and
        // 1 fail (2 and 3 are not above 3), and index 2 is the first numbered page.
        return this + 2 > BookConfig.beginningPageNum
    }

    fun getPageAt(position: Int): Int {
        return provider.getPageNumber(position)
    }

    fun setFilter(filter: NoteType) {
        provider.setFilter(filter)
    }

    override fun getCount(): Int {
        return provider.getPageCount()
    }

    /**
     * The item is the page index, the same value that getPageAt returns.
     */
    override fun getItem(position: Int): Int {
        return provider.getPageNumber(position)
    }

    /**
     * The id is the adapter position, not the page, so ids refer to different pages after the
     * filter changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val pageNo = provider.getPageNumber(position)
        val view = convertView ?: inflater.inflate(R.layout.item_thumbnail, parent, false)

        val imgThumbnail = view.findViewById<ImageView>(R.id.thumbnail_image)
        val tvLabel = view.findViewById<TextView>(R.id.thumbnail_label)

        tvLabel.text = pageNo.pageLabel()
        // Passes the page index rather than the position, so the filtered lists show the correct
        // page images.
        provider.loadThumbnail(imgThumbnail, pageNo)

        return view
    }
}
