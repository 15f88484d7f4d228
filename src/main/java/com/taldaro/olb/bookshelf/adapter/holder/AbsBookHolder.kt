/*
 * Binds one library book and its collection into a recycler row, drawing status badges, download
 * and reading progress, and turning taps on the row, status button or bookshop button into toasts,
 * navigation or EventBus posts. The holder does no downloading or deleting itself: it posts
 * requests and only adjusts its own bar and button. The numeric status code from the book drives
 * three separate switches (overlay badge, download bar and click routing), so a new code needs
 * handling in each. bind must run before any click or update method, because book and collection
 * are lateinit and every handler reads them.
 */
package com.taldaro.olb.bookshelf.adapter.holder

import oxford.learners.bookshelf.R
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.db.lastpage.BookEntity
import app.tracking.EventTracker
import bidding.BookEvents
import bookshop.BookshopEvents
import com.fenvezo.wrapper.EventBus
import com.fenvezo.wrapper.ImageLoader
import com.cyvenex.data.library.model.LibraryBook
import com.cyvenex.data.library.model.LibraryCollection
import com.cyvenex.middleware.library.scheme.response.BookStatus
import com.taldaro.olb.MessageUtils
import com.taldaro.olb.Navigator
import com.taldaro.olb.bookshelf.BookshelfDownloadHelper
import com.taldaro.olb.bookshelf.adapter.decorator.CollectionDecorator
import com.taldaro.olb.bookshelf.component.BookStatusButton
import com.taldaro.olb.bookshelf.dialog.ConfirmSyncDialogBuilder
import com.taldaro.room.dao.BookDao
import database.UserAccount
import datetime.DateUtils
import app.viewer.state.DownloadEvents
import drm.DrmSupport
import app.cache.BookshopProductCache
import resources2.ContextResources
import java.util.Locale

/**
 * Subclasses supply a layout holding every id looked up in init, and they call bind;
 * onLaunchBookListener is invoked only from launchBook, and onClick is registered for the row and
 * the status button.
 */
abstract class AbsBookHolder(
    @JvmField val context: Context,
    view: View,
    private val onLaunchBookListener: (LibraryBook, LibraryCollection) -> Unit
) : RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLongClickListener {
    /**
     * Read once at construction and used only by showBookDialog to find this account's stored book
     * row.
     */
    private val accountId: String

    private val statusOverlay: View

    /**
     * Each view below is looked up once in init and kept for the holder's life, so a recycled row
     * reuses the same views with state left from its previous book.
     */
    private val statusIcon: ImageView
    private val classroomIcon: ImageView
    private val expiredLabel: TextView
    private val coverImage: ImageView
    private val downloadProgress: ProgressBar
    private val statusButton: BookStatusButton

    private val completeBadge: View
    private val readingProgress: ProgressBar

    private val actionButton: ImageView
    private val retireButton: AppCompatImageView

    // models
    private lateinit var book: LibraryBook

    /**
     * Throws UninitializedPropertyAccessException if called before bind has set book.
     */
    fun getBookId(): String {
        return book.id
    }

    /**
     * Recomputed from the current book on every read rather than cached, so each switch sees the
     * latest status.
     */
    val bookStatus: Int
        get() {
            return book.getStatusCode()
        }

    private lateinit var collection: LibraryCollection

    init {
        accountId = UserAccount.getAccountId(context)
        statusOverlay = view.findViewById<View>(R.id.status_overlay)
        statusIcon = view.findViewById<ImageView>(R.id.status_icon)
        classroomIcon = view.findViewById<ImageView>(R.id.classroom_icon)
        expiredLabel = view.findViewById<TextView>(R.id.expired_label)
        coverImage = view.findViewById<ImageView>(R.id.book_cover)
        downloadProgress = view.findViewById<ProgressBar>(R.id.download_progress)
        statusButton = view.findViewById<BookStatusButton>(R.id.status_button)
        completeBadge = view.findViewById<View>(R.id.reading_complete)
        readingProgress = view.findViewById<ProgressBar>(R.id.reading_progress)
        actionButton = view.findViewById<ImageView>(R.id.action_button)
        retireButton = view.findViewById<AppCompatImageView>(R.id.retire_button)
    }

    /**
     * The ProductOpened event is posted in every case, but navigation to the unlicensed page
     * happens only outside My Bookshelf, so on My Bookshelf only the event fires.
     */
    private fun openEcommerce() {
        val product = BookshopProductCache.findProductByBid(context, getBookId())
        EventBus.post(BookshopEvents.ProductOpened(product, false))
        if (!collection.isMyBookshelf) {
            Navigator.openUnlicensed(
                context,
                getBookId(),
                book.eCommerceUrl,
                collection.isMyBookshelf
            )
        }
    }

    /**
     * Only status 4 launches the book; every other code shows a message, except status 12 in a
     * LibraryBookHolder, which opens the unlicensed page instead.
     */
    private fun onBookTap() {
        when (bookStatus) {
            3 -> showToastResId(R.string.msg_book_downloading)

            2 -> showToastResId(R.string.msg_book_download_pending)

            8 -> {
                // Reformats the publish date from year-month-day to day, full month name, year for
                // the toast.
                val formattedDate = DateUtils.convertDateFormat(
                    book.publishDate,
                    "yyyy-MM-dd",
                    "dd MMMM yyyy"
                )
                showToastMessage("${context.getString(R.string.msg_publish_date)} $formattedDate")
            }

            9,
            10 -> if (getBookId()
                    .uppercase(Locale.getDefault()).contains("NTYPE")
            ) {
                showToastResId(R.string.msg_ntype_book_inactive)
            } else {
                showToastResId(R.string.msg_book_inactive)
            }

            12 -> if (this !is LibraryBookHolder) {
                showToastResId(R.string.msg_book_unlicensed)
            } else {
                Navigator.openUnlicensed(
                    context,
                    getBookId(),
                    book.eCommerceUrl,
                    collection.isMyBookshelf
                )
            }

            4 -> launchBook()

            else -> showToastResId(R.string.msg_book_unavailable)
        }
    }

    /**
     * Status codes not listed here are ignored, so the button does nothing for them.
     */
    private fun onStatusButtonClick() {
        val isMyBookshelf = collection.isMyBookshelf
        when (bookStatus) {
            7 -> {
                // The activation event is posted before the download error handling runs for the
                // same book.
                checkAccessCodeActivation()
                BookshelfDownloadHelper.handleDownloadError(context, getBookId())
            }

            5,
            6,
            10 -> if (DrmSupport.isSupported(context)) {
                EventBus.post(
                    DownloadEvents.DownloadRequests.BookEntityRequest(
                        BookDao.create(context).getBook(
                            getBookId()
                        )
                    )
                )
            } else {
                MessageUtils.showToastRes(context, R.string.msg_drm_unsupported)
            }

            1,
            3 -> {
                // Copies the current progress into secondary so the bar keeps its position; for
                // example progress 420 leaves secondary at 420 while the button switches to status
                // 6 before the delete request is posted.
                downloadProgress.setSecondaryProgress(downloadProgress.progress)
                statusButton.setStatus(isMyBookshelf, 6)
                EventBus.post(DownloadEvents.DownloadRequests.BookDeleteRequest(getBookId()))
            }

            2 -> {
                // Same as above but without touching the bar, and the button is set to 6 before
                // any reply to the delete request.
                statusButton.setStatus(isMyBookshelf, 6)
                EventBus.post(DownloadEvents.DownloadRequests.BookDeleteRequest(getBookId()))
            }

            12 -> Navigator.openRedeem(context)
            else -> {}
        }
    }

    /**
     * Both conditions must hold: the book needs activation and already has an assigned access
     * code.
     */
    private fun checkAccessCodeActivation() {
        book.status.let {
            if (it == BookStatus.NEED_ACTIVATION) {
                if (book.hasAssignedAccessCode()) {
                    EventBus.post(BookEvents.AccessCodeActivation(book))
                }
            }
        }
    }

    /**
     * The listener runs first, then the activation check and the analytics log, so each launch is
     * logged once.
     */
    private fun launchBook() {
        onLaunchBookListener.invoke(book, collection)
        checkAccessCodeActivation()
        EventTracker.logBookDetails(
            getBookId(),
            book.isbn,
            book.cefrLevel,
            collection.title
        )
    }

    private fun showToastResId(@StringRes stringResId: Int) {
        Toast.makeText(context, stringResId, Toast.LENGTH_LONG).show()
    }

    private fun showToastMessage(text: String?) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    private fun setClassroomIconVisible(visible: Boolean) {
        classroomIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Statuses 8 and 12 always show their badge; otherwise the expired badge shows only on My
     * Bookshelf, so an expired book elsewhere is greyed by applyExpiredStyle but has no overlay.
     */
    private fun updateStatusOverlay() {
        when (bookStatus) {
            8 -> {
                statusOverlay.visibility = View.VISIBLE
                statusIcon.setBackgroundResource(R.drawable.badge_unreleased)
            }

            12 -> {
                statusOverlay.visibility = View.VISIBLE
                statusIcon.setBackgroundResource(R.drawable.badge_unlicensed)
            }

            else -> {
                if (book.expired && collection.isMyBookshelf) {
                    statusOverlay.visibility = View.VISIBLE
                    statusIcon.setBackgroundResource(R.drawable.badge_expired)
                } else {
                    statusOverlay.visibility = View.GONE
                }
            }
        }
    }

    private fun bindRetirement(book: LibraryBook) {
        // Visible only when a retirement exists and its date string is non-null and non-empty.
        val isRetiring = !book.retirement?.retireDate.isNullOrEmpty()
        retireButton.isVisible = isRetiring
        // The listener is attached even when the button is hidden.
        retireButton.setOnClickListener {
            Navigator.openRetirementGuide(context, book)
        }
    }

    private fun bindStatusButton() {
        // Every book, completed downloads included, sets the button from its own status and
        // attaches the click listener.
        statusButton.setStatus(collection.isMyBookshelf, bookStatus)
        statusButton.setOnClickListener(this)
    }

    /**
     * collection!! throws a NullPointerException when null. Book and collection are stored before
     * every update step because each one reads them.
     */
    open fun bind(book: LibraryBook, collection: LibraryCollection?) {
        this.book = book
        this.collection = collection!!

        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)

        updateStatusOverlay()
        applyExpiredStyle()
        updateDownloadProgress(book.downloadProgress)
        updateReadingProgress(book.albeVio?.progress, book.albeVio?.complete)
        val bookType = book.type
        setClassroomIconVisible(bookType.classroomPresentation)

        bindRetirement(book)
        bindStatusButton()
    }

    /**
     * Leaves the download bar, status button, retire and action buttons untouched; it only clears
     * the badges, labels and cover filter.
     */
    protected fun resetViews() {
        statusIcon.background = null
        statusOverlay.visibility = View.GONE
        classroomIcon.visibility = View.GONE
        expiredLabel.visibility = View.GONE
        completeBadge.visibility = View.GONE
        readingProgress.visibility = View.GONE
        coverImage.colorFilter = null
    }

    fun applyExpiredStyle() {
        if (book.expired) {
            // Saturation 0 turns the cover fully greyscale; the filter is cleared again for
            // non-expired books because views are recycled.
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val filter = ColorMatrixColorFilter(cm)
            coverImage.colorFilter = filter
            expiredLabel.visibility = View.VISIBLE
        } else {
            coverImage.colorFilter = null
            expiredLabel.visibility = View.GONE
        }
    }

    open fun updateDownloadProgress(progress: Int) {
        // Completed downloads hide the bar.
        if (book.isDownloadCompleted) {
            downloadProgress.visibility = View.GONE
            return
        }
        // Status 9 makes the bar indeterminate with max 0; every other status uses a range of 0 to
        // 1000.
        downloadProgress.max = if (9 == bookStatus) 0 else 1000
        downloadProgress.isIndeterminate = 9 == bookStatus
        val progressContext = downloadProgress.context
        val decorator = CollectionDecorator
        // Drawables are reloaded from the collection's decorator on every call, so bars match the
        // collection the row currently belongs to.
        downloadProgress.indeterminateDrawable = ContextResources.getDrawable(
            progressContext,
            decorator.getIndeterminateDrawableRes(collection)
        )
        downloadProgress.indeterminateDrawable?.bounds =
            downloadProgress.indeterminateDrawable.bounds
        downloadProgress.progressDrawable = ContextResources.getDrawable(
            progressContext,
            decorator.getProgressDrawableRes(collection)
        )
        val status = bookStatus
        // Status 3 fills the primary progress, 2, 5 and 6 fill the secondary, and 7 clears both;
        // any other code leaves both values as a recycled row had them.
        when (status) {
            3 -> {
                downloadProgress.secondaryProgress = 0
                downloadProgress.progress = progress
            }

            2,
            5,
            6 -> {
                downloadProgress.progress = 0
                downloadProgress.secondaryProgress = progress
            }

            7 -> {
                downloadProgress.secondaryProgress = 0
                downloadProgress.progress = 0
            }

            9,
            10 -> {
                downloadProgress.progress = 0
            }

            else -> {}
        }
        // Only statuses 7 and 12 hide the bar; every other code, including those with no branch
        // above, shows it.
        if (7 == status || 12 == status) {
            downloadProgress.visibility = View.GONE
        } else {
            downloadProgress.visibility = View.VISIBLE
        }
    }

    fun updateReadingProgress(progress: Int?, complete: Boolean?) {
        // Reading progress is shown only for readers that have not expired.
        if (book.expired || !book.type.readers || progress == null) {
            completeBadge.visibility = View.GONE
            readingProgress.visibility = View.GONE
            return
        }
        // A non-null complete flag of true shows the badge instead of the bar; null or false falls
        // through to the bar.
        if (complete == true) {
            readingProgress.visibility = View.GONE
            completeBadge.visibility = View.VISIBLE
        } else {
            completeBadge.visibility = View.GONE
            // Progress is multiplied by ten before reaching the bar, so 42 becomes 420.
            readingProgress.progress = progress * 10
            readingProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the row through resetViews, then shows the placeholder cover.
     */
    open fun showEmptyState(empty: Boolean) {
        resetViews()
        coverImage.setImageResource(R.drawable.cover_placeholder)
    }

    fun setCoverImageResource(@DrawableRes resId: Int) {
        // Clears any content description, so a local drawable leaves none set on the cover.
        coverImage.contentDescription = null
        coverImage.setImageResource(resId)
    }

    fun loadCoverImage(url: String) {
        // The placeholder is set first so a recycled row does not show the previous book's cover
        // while the URL loads.
        coverImage.setImageResource(R.drawable.cover_placeholder)
        ImageLoader.loadUrl(coverImage, url)
    }

    /**
     * The click listener is reattached on every call, whether the button ends up visible or not.
     */
    fun setActionVisible(visible: Boolean) {
        actionButton.visibility = if (visible) View.VISIBLE else View.GONE
        actionButton.setOnClickListener {
            if (DrmSupport.isSupported(context)) {
                Navigator.openUpdateBook(context, getBookId())
            } else {
                showToastResId(R.string.msg_drm_unsupported)
            }
        }
    }

    protected fun showBookDialog() {
        val dao = BookDao.create(context)
        // Returns without a dialog when this account has no stored row for the book, or when its
        // download status is 3.
        var bookEntity: BookEntity? = dao.getBookForUser(accountId, getBookId())
        if (bookEntity == null) {
            return
        }
        if (3 == bookEntity.downloadStatus) {
            bookEntity = null
        }
        if (bookEntity == null) {
            return
        }
        ConfirmSyncDialogBuilder(context, bookEntity).show()
    }

    /**
     * Routing is by view id: the status button and bookshop button have their own handlers, and
     * any other view, including the row itself, counts as a tap on the book.
     */
    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.status_button) {
            onStatusButtonClick()
        } else if (viewId == R.id.bookshop_button) {
            openEcommerce()
        } else {
            // Expired books open their e-commerce page instead of the book.
            if (book.expired) {
                Navigator.openUnlicensed(
                    context,
                    getBookId(),
                    book.eCommerceUrl,
                    collection.isMyBookshelf
                )
            } else {
                onBookTap()
            }
        }
    }
}
