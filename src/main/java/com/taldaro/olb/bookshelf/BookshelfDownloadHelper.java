/*
 * Turns download requests and download errors into user feedback or EventBus events.
 * startDownloadIfNetworkAllows chooses by network type: on Wi‑Fi it posts a download request at
 * once, on mobile it asks the user first, and with no network it shows a toast. The dialog
 * handlers carry the user's answer onto the bus, where a listener does the actual download or
 * cleanup.
 */
package com.taldaro.olb.bookshelf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import bidding.BookEvents;

import com.fenvezo.wrapper.EventBus;

import oxford.learners.bookshelf.R;

import app.viewer.state.DownloadEvents;

import app.db.lastpage.BookEntity;

import drm.DrmSupport;

public class BookshelfDownloadHelper {
    /**
     * The positive button posts the same download request that the Wi‑Fi path posts directly.
     */
    private static void onMobileDownloadConfirmed(BookEntity book, DialogInterface dialog, int which) {
        EventBus.post(new DownloadEvents.DownloadRequests.BookEntityRequest(book));
    }

    /**
     * The negative button posts a delete request for the book's id name rather than only closing.
     * Cancelling the dialog with back runs neither handler, so nothing is posted in that case.
     */
    private static void onMobileDownloadCancelled(BookEntity book, DialogInterface dialog, int which) {
        EventBus.post(new DownloadEvents.DownloadRequests.BookDeleteRequest(book.getBookIdName()));
    }

    /**
     * Maps a download error to user feedback by the book id's prefix: "EPUB" and "NTYPE" show a
     * toast, any other id is posted as an OpenBookEvent. A null bookId throws NullPointerException
     * at startsWith.
     */
    public static void handleDownloadError(Context context, String bookId) {
        if (bookId.startsWith("EPUB")) {
            Toast.makeText(context, R.string.learners_book_error_incomplete_file, Toast.LENGTH_LONG).show();
        } else if (bookId.startsWith("NTYPE")) {
            Toast.makeText(context, R.string.learners_book_error_invalid_network, Toast.LENGTH_LONG).show();
        } else {
            EventBus.post(new BookEvents.OpenBookEvent(bookId));
        }
    }

    public static void startDownloadIfNetworkAllows(Context context, BookEntity book) {
        // A type outside WIFI, MOBILE and NONE falls through with no action, and a null type
        // throws NullPointerException.
        switch (DrmSupport.getNetworkType(context)) {
            case WIFI:
                EventBus.post(new DownloadEvents.DownloadRequests.BookEntityRequest(book));
                break;
            case MOBILE:
                new AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setMessage(com.fenvezo.R.string.mobile_network_warning)
                        .setPositiveButton(com.fenvezo.R.string.confirm,
                                (dialog, which) -> onMobileDownloadConfirmed(book, dialog, which))
                        .setNegativeButton(R.string.learners_app_cancel,
                                (dialog, which) -> onMobileDownloadCancelled(book, dialog, which))
                        .show();
                break;
            case NONE:
                Toast.makeText(context, R.string.downloadFailNetwork, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
