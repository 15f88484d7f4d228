/*
 * Collects navigation helpers that keep no state. Each builds an explicit Intent for one fixed
 * screen, attaches its arguments as extras or a data URI, and starts it from the given Context.
 * showBookshopProductDetail instead shows a fragment through the calling fragment's parent
 * manager. openSignin starts its screen only when the device is online and shows a toast
 * otherwise. Extras travel under literal string keys, so the receiving screen must read the same
 * spelling.
 */
package com.taldaro.olb

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvenex.data.book.model.Book
import com.cyvenex.data.bookshop.model.BookshopProduct
import com.cyvenex.data.collection.model.BookCollection
import com.cyvenex.data.library.model.LibraryBook
import com.taldaro.olb.account.register.CesShowResultActivity
import com.taldaro.olb.account.register.EpsRegisterActivity
import com.taldaro.olb.account.register.PartialRegisterActivity
import com.taldaro.olb.account.register.RegisterCompleteActivity
import com.taldaro.olb.account.signin.SigninActivity
import com.taldaro.olb.bookshelf.dialog.WhatsNewPopup
import com.taldaro.olb.bookshelf.view.BookNotFoundActivity
import com.taldaro.olb.bookshelf.view.ContentPopup
import com.taldaro.olb.bookshelf.view.DeleteAccountActivity
import com.taldaro.olb.bookshelf.view.RetirementGuideActivity
import com.taldaro.olb.bookshelf.view.UnlicensedActivity
import com.taldaro.olb.bookshelf.view.UpdateBookActivity
import com.taldaro.olb.bookshop.BookshopProductDetailFragment
import com.taldaro.olb.help.HelpSupportActivity
import com.taldaro.olb.landing.LandingActivity
import com.taldaro.olb.redeem.RedeemActivity
import com.taldaro.olb.redeem.RedeemSuccessActivity
import content.ContentItem
import drm.DrmSupport
import oxford.learners.bookshelf.R

object Navigator {

    @JvmStatic
    fun openRedeem(context: Context) {
        context.startActivity(Intent(context, RedeemActivity::class.java))
    }

    @JvmStatic
    fun openRegisterComplete(context: Context, firstName: String?, type: Int) {
        context.startActivity(
            Intent(context, RegisterCompleteActivity::class.java)
                .putExtra("firstName", firstName)
                .putExtra("type", type)
        )
    }

    @JvmStatic
    fun openCesResult(context: Context, success: Boolean, title: String?, subtitle: String?) {
        context.startActivity(
            Intent(context, CesShowResultActivity::class.java)
                .putExtra("success", success)
                .putExtra("title", title)
                .putExtra("subtitle", subtitle)
        )
    }

    fun openBookNotFound(context: Context) {
        context.startActivity(Intent(context, BookNotFoundActivity::class.java))
    }

    fun openContainer(context: Context, uri: Uri?) {
        // A null uri simply leaves the Intent without data.
        context.startActivity(Intent(context, ContainerActivity::class.java).apply { data = uri })
    }

    fun showBookshopProductDetail(view: Fragment, content: BookshopProduct) {
        BookshopProductDetailFragment()
            .apply {
                // bundleOf throws at runtime for value types a Bundle cannot hold, so
                // BookshopProduct must stay a supported type, such as Parcelable.
                arguments = bundleOf("selected_product" to content)
            }
            .also {
                // parentFragmentManager throws IllegalStateException when the fragment is not
                // attached, so call this only while the calling fragment is attached.
                it.show(view.parentFragmentManager, "bookshopProductDetail")
            }
    }

    /**
     * Takes an ArrayList because putParcelableArrayListExtra accepts nothing else. A null
     * headerTitle is still stored under its key.
     */
    fun showContentPopup(
        context: Context,
        contents: java.util.ArrayList<ContentItem>,
        headerTitle: String? = null
    ) {
        context.startActivity(
            Intent(context, ContentPopup::class.java)
                .putParcelableArrayListExtra("contents", contents)
                .putExtra("headerTitle", headerTitle)
        )
    }

    fun openDeleteAccount(context: Context) {
        context.startActivity(Intent(context, DeleteAccountActivity::class.java))
    }

    fun openEpsRegister(context: Context) {
        context.startActivity(Intent(context, EpsRegisterActivity::class.java))
    }

    fun openHelpSupport(context: Context) {
        context.startActivity(Intent(context, HelpSupportActivity::class.java))
    }

    fun openLanding(context: Context, uri: Uri?) {
        val intent = Intent(context, LandingActivity::class.java)
        intent.data = uri

        context.startActivity(intent)
    }

    fun openPartialRegister(context: Context, firstName: String?, emailMissing: Boolean) {
        // Both extras are always set, with a null firstName stored as null.
        val intent = Intent(context, PartialRegisterActivity::class.java).apply {
            putExtra("firstName", firstName)
            putExtra("emailMissing", emailMissing)
        }
        context.startActivity(intent)
    }

    fun openRedeemSuccess(
        context: Context,
        expiryDate: String?,
        books: List<Book>,
        collections: List<BookCollection>
    ) {
        val intent = Intent(context, RedeemSuccessActivity::class.java).apply {
            // ArrayList(...) copies each List into the ArrayList type that
            // putParcelableArrayListExtra requires, so the elements must be Parcelable.
            putParcelableArrayListExtra("books", ArrayList(books))
            putParcelableArrayListExtra("collections", ArrayList(collections))
            putExtra("expiryDate", expiryDate)
        }
        context.startActivity(intent)
    }

    fun openRetirementGuide(context: Context, book: LibraryBook) {
        val intent = Intent(context, RetirementGuideActivity::class.java).apply {
            putExtra("book", book)
        }

        context.startActivity(intent)
    }

    fun openSignin(context: Context) {
        // Checks connectivity before opening sign-in. When offline, a network-unavailable toast is
        // shown and no screen opens.
        if (DrmSupport.isOnline(context)) {
            context.startActivity(Intent(context, SigninActivity::class.java))
        } else {
            MessageUtils.showToastRes(context, R.string.network_unavailable)
        }
    }

    /**
     * bid is required, while eCommerceURL may be null. The three values are passed to the activity
     * unchanged.
     */
    fun openUnlicensed(context: Context, bid: String, eCommerceURL: String?, fromMyBooks: Boolean) {
        val intent = Intent(context, UnlicensedActivity::class.java)
        intent.putExtra("bid", bid)
        intent.putExtra("eCommerceURL", eCommerceURL)
        intent.putExtra("fromMyBooks", fromMyBooks)

        context.startActivity(intent)
    }

    fun openUpdateBook(context: Context, bid: String?) {
        val intent = Intent(context, UpdateBookActivity::class.java)
        intent.putExtra("bid", bid)

        context.startActivity(intent)
    }

    /**
     * Passes resource ids, not loaded images or text, so the popup must resolve them from its own
     * resources.
     */
    fun showWhatsNew(context: Context, @DrawableRes bannerImage: Int, @StringRes message: Int) {
        val intent = Intent(context, WhatsNewPopup::class.java)
        intent.putExtra("bannerImage", bannerImage)
        intent.putExtra("message", message)
        context.startActivity(intent)
    }
}
