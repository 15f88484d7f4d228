/*
 * Maps list positions to book page indices and loads each page's thumbnail image. Under BOOKMARK,
 * pages come from BookmarkDao, and under NOTE from NoteDao, plus DrawingDao when the
 * drawing_enabled resource is true. Any other filter maps each index to itself. The filtered lists
 * are getters that query the DAOs on every access, so getPageCount and getPageNumber agree only if
 * the stored data does not change between the two calls. setPlaceholder should run before
 * loadThumbnail, or the placeholder stays -1.
 */
package notes

import android.content.Context
import android.widget.ImageView
import android.net.Uri
import androidx.annotation.DrawableRes
import com.fenvezo.wrapper.ImageLoader
import com.taldaro.room.dao.BookmarkDao
import com.taldaro.room.dao.DrawingDao
import com.taldaro.room.dao.note.NoteDao
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.R
import com.taldaro.viewer.util.AppConstants
import database.UserAccount
import java.io.File

class ThumbnailProvider(
    private val context: Context,
    private var filter: NoteType,
    private val userId: String = UserAccount.getUserId(context),
    private val bookmarkDao: BookmarkDao = BookmarkDao.create(context),
    private val drawingDao: DrawingDao = DrawingDao.create(context),
) {

    /**
     * Read once at construction; later resource changes are not seen.
     */
    private val notesEnabled = context.resources.getBoolean(R.bool.drawing_enabled)

    @DrawableRes
    private var placeholderRes = -1

    /**
     * Drops pages outside 0 until totalPage and sorts them ascending; duplicates are kept here.
     */
    private fun loadBookmarkPages(bookId: String): List<Int> {
        return bookmarkDao
            .getBookmarkPages(userId, bookId)
            .filter { it in 0 until BookConfig.totalPage }
            .sortedWith(BookmarkPageComparator())
    }

    /**
     * Recomputed on every read, using the current BookConfig.bid at that moment.
     */
    private val bookmarkPages: List<Int>
        get() = loadBookmarkPages(BookConfig.bid)

    private fun loadNotePages(context: Context, bookId: String): List<Int> {
        val list = mutableListOf<Int>()

        // The int array is spread into NoteDao's vararg parameter.
        list += NoteDao.getNoteIds(
            context,
            userId,
            bookId,
            *intArrayOf(1, 2)
        )

        // Pages with drawings count as note pages when enabled
        if (notesEnabled) {
            list += drawingDao.getDrawingPages(userId, bookId)
        }

        // distinct merges pages that have both a note and a drawing; for example, [4, 2, 4]
        // becomes [2, 4] when totalPage is above 4.
        return list
            .distinct()
            .filter { it in 0 until BookConfig.totalPage }
            .sortedWith(NotePageComparator())
    }

    private val notePages: List<Int>
        get() = loadNotePages(context, BookConfig.bid)

    /**
     * For the filtered cases, an index at or beyond the list size throws
     * IndexOutOfBoundsException.
     */
    fun getPageNumber(index: Int): Int {
        return when (filter) {
            NoteType.BOOKMARK -> bookmarkPages[index]
            NoteType.NOTE -> notePages[index]
            else -> index
        }
    }

    fun getPageCount(): Int {
        return when (filter) {
            NoteType.BOOKMARK -> bookmarkPages.size
            NoteType.NOTE -> notePages.size
            else -> BookConfig.totalPage
        }
    }

    fun loadThumbnail(view: ImageView?, pageIndex: Int) {
        // The thumbnail path depends only on the page index; a null view skips loading.
        val path = AppConstants.getThumbnailName(pageIndex)
        if (view != null) {
            with(ImageLoader) { view.loadUri(Uri.fromFile(File(path)), placeholderRes) }
        }
    }

    fun setFilter(filter: NoteType) {
        this.filter = filter
    }

    fun setPlaceholder(@DrawableRes resId: Int) {
        placeholderRes = resId
    }

    /**
     * Both comparators sort in plain ascending integer order.
     */
    private class BookmarkPageComparator : Comparator<Int> {
        override fun compare(lhs: Int, rhs: Int): Int = lhs.compareTo(rhs)
    }

    private class NotePageComparator : Comparator<Int> {
        override fun compare(lhs: Int, rhs: Int): Int = lhs.compareTo(rhs)
    }
}
