/*
 * Asks the user to confirm updating a book. On confirmation it deletes the book's downloaded files
 * and database record in the background, then marks the catalog entry as latest and refreshes it
 * on the bookshelf. UpdateBookTask holds only a weak reference to the application context, and the
 * activity finishes right after starting the task.
 */
package com.taldaro.oup.ces.view;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvezo.io.FileUtils;
import com.taldaro.StoragePaths;
import com.taldaro.container.bookshelf.BookshelfUpdater;
import com.taldaro.database.BookRecord;
import com.taldaro.database.DatabaseHelper;
import com.taldaro.oup.ces.data.product.Book;
import com.taldaro.oup.cms.BookCatalog;
import com.taldaro.viewer.ViewerState;
import tracking.ActivityTracker;

import java.lang.ref.WeakReference;

import oxford.learners.bookshelf.R;

public class UpdateBookActivity extends AppCompatActivity implements View.OnClickListener {
    private String bookId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ces_close:
            case R.id.update_book_cancel:
                finish();
                break;

            case R.id.update_book_now:
                // The application context is used, so the task does not hold on to this activity
                // after the finish() below.
                UpdateBookTask updateBookTask = new UpdateBookTask(getApplicationContext());
                // bookId is null when the activity was started without an intent or without a
                // "bid" extra.
                updateBookTask.execute(bookId);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ces_update_book);

        Intent intent = getIntent();
        if (intent != null) {
            bookId = intent.getStringExtra("bid");
        }

        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_close), this);
        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.update_book_now), this);
        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.update_book_cancel), this);
        ActivityTracker.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.unregister(this);
    }

    public static class UpdateBookTask extends AsyncTask<String, Void, Void> {
        /**
         * When the referent is gone before doInBackground runs, no lookup or deletion happens.
         */
        private final WeakReference<Context> contextRef;
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask runs these in that order.
         */
        private BookRecord bookRecord;

        public UpdateBookTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(String... params) {
            if (contextRef != null && contextRef.get() != null) {
                String bookId = params[0];
                // The record is read before anything is deleted, because its storage root and
                // revision locate the book's files.
                bookRecord = DatabaseHelper.getInstance(contextRef.get()).getBook(bookId);

                // A case-insensitive match clears the viewer's opened-book id when that book is
                // the one being removed.
                if (bookId != null && bookId.equalsIgnoreCase(ViewerState.openedBookId)) {
                    // Forget the book the viewer has open
                    ViewerState.openedBookId = null;
                }

                // delete book data from storage
                FileUtils.delete(StoragePaths.getBookPath(bookRecord.storageRoot, bookId, bookRecord.revision));

                // The record is removed only after the files, since the file path came from it.
                DatabaseHelper.getInstance(contextRef.get()).deleteBookRecord(bookId);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The catalog lookup uses the id stored in the record.
            Book book = BookCatalog.findBook(bookRecord.bookId);
            if (book != null) {
                // The catalog entry is flagged latest before the bookshelf refresh below reads it.
                book.latest = true;
            }

            // The refresh runs only while the context is still reachable.
            if (contextRef != null && contextRef.get() != null) {
                BookshelfUpdater.refreshBook(contextRef.get(), bookRecord.bookId);
            }
        }
    }

}
