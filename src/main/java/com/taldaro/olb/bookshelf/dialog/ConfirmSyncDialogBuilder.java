/*
 * Builds a cancelable confirmation dialog for one BookEntity. The positive button starts a
 * DeleteBookTask for that entity, and the negative button cancels the dialog.
 */
package com.taldaro.olb.bookshelf.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.db.lastpage.BookEntity;

import com.taldaro.olb.bookshelf.task.DeleteBookTask;

import oxford.learners.bookshelf.R;

public class ConfirmSyncDialogBuilder extends AlertDialog.Builder {

    public ConfirmSyncDialogBuilder(Context context, BookEntity bookEntity) {
        super(context);
        setCancelable(true);
        setTitle(context.getString(R.string.confirmTitle));
        setMessage(R.string.confirmMessage);
        // Both button labels come from string resources. The lambdas capture context and
        // bookEntity, so the task receives them only when the user confirms.
        setPositiveButton(context.getResources().getString(R.string.confirmLabel), (dialog, which) -> runSync(context, bookEntity, dialog, which));
        setNegativeButton(context.getResources().getString(R.string.cancelLabel), (dialog, which) -> cancelDialog(dialog, which));
    }

    private static void runSync(Context context, BookEntity bookEntity, DialogInterface dialog, int which) {
        // A new task is built on each confirmation.
        new DeleteBookTask(context, bookEntity).execute();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
