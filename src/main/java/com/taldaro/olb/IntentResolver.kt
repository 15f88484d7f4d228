/*
 * Turns an incoming Intent into a Deeplink and acts on it. A link comes either from extras naming
 * a book that the current user already has in the local library, or from an olb-scheme URI whose
 * path gives a book id or an edit-account signal. The action then launches the viewer, posts a Bid
 * on the EventBus, or runs the caller's callback.
 */
package com.taldaro.olb

import android.content.Context
import android.content.Intent
import bidding.BidModels
import com.fenvezo.wrapper.EventBus
import com.taldaro.olb.bookshelf.launcher.ViewerLauncher
import com.taldaro.room.dao.BookDao
import database.UserAccount

/**
 * Resolve intents for handling deeplink.
 */
object IntentResolver {

    private const val SCHEME = "olb"

    fun resolve(
        context: Context,
        intent: Intent?,
        onEditAccountFinished: () -> Unit,
        viewerLauncher: ViewerLauncher,
    ) {
        val link = intent?.let { parseDeeplink(context, it) }
        if (link != null) {
            dispatchAction(context, link, onEditAccountFinished, viewerLauncher)
        }
        // Runs even when no link was found. Clearing the data keeps a later resolve on the same
        // Intent from matching the olb-scheme branch, but the extras branch can still match.
        intent?.data = null
    }

    private fun dispatchAction(
        context: Context,
        deeplink: Deeplink,
        onEditAccountFinished: () -> Unit,
        viewerLauncher: ViewerLauncher,
    ) {
        when (deeplink.action) {
            DeeplinkAction.LaunchViewer -> {
                // Only type 0 opens the viewer. Deeplink's own default of -1 never does.
                if (deeplink.type == 0) {
                    // deep link for book
                    deeplink.bid?.let { bid ->
                        viewerLauncher.launch(context, bid)
                    }
                }
            }

            DeeplinkAction.RequestOpenBook -> {
                deeplink.bid?.let {
                    EventBus.post(BidModels.Bid(it))
                }
            }
            DeeplinkAction.EditAccountFinished -> {
                onEditAccountFinished.invoke()
            }

            else -> {/* no-op*/ }
        }
    }

    private fun parseDeeplink(context: Context, intent: Intent): Deeplink? {
        return when {
            // This branch is checked first, so an Intent carrying valid book extras is treated as
            // a book link even if it also has an olb URI.
            isBookLinkValid(context, intent) -> {
                Deeplink(
                    action = DeeplinkAction.LaunchViewer,
                    bid = intent.getStringExtra("bid"),
                    type = intent.getIntExtra("type", 0),
                )
            }

            hasOlbScheme(intent) -> {
                val path = intent.data?.path
                // Drops everything up to and including the first slash: the path "/edit-account"
                // gives "edit-account". A path with no slash is kept whole, because -1 + 1 is 0.
                val bid = path?.substring(path.indexOf("/") + 1)
                Deeplink(
                    action = if (bid == "edit-account") {
                        DeeplinkAction.EditAccountFinished
                    } else {
                        DeeplinkAction.RequestOpenBook
                    },
                    bid = bid,
                )
            }

            else -> null
        }
    }

    private fun isBookLinkValid(context: Context, intent: Intent): Boolean {
        val bid = intent.getStringExtra("bid").orEmpty()
        val xml = intent.getStringExtra("xmlUrl")

        // The && short-circuits, so the database lookup runs only when both extras are non-empty.
        return areNonEmpty(bid, xml) && isBookInLibrary(context, bid)
    }

    private fun isBookInLibrary(context: Context, bid: String): Boolean {
        return BookDao.create(context).existsBook(UserAccount.getUserId(context), bid)
    }

    private fun areNonEmpty(str1: String?, str2: String?): Boolean {
        return !str1.isNullOrEmpty() && !str2.isNullOrEmpty()
    }

    private fun hasOlbScheme(intent: Intent): Boolean {
        return SCHEME == intent.data?.scheme
    }
}
