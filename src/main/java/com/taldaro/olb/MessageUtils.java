/*
 * Static helpers that show alert dialogs and long toasts. The ...Res variants resolve a string
 * resource id and delegate to the String version.
 */
package com.taldaro.olb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.widget.Toast;

import com.fenvezo.R;

public class MessageUtils {

    public static void showDialogRes(Context context, int resInt) {
        showDialog(context, context.getString(resInt));
    }

    public static void showDialog(Context context, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The message is parsed as HTML, so markup in it is rendered and characters such as & or <
        // are treated as markup.
        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton(R.string.OK, (dialog, which) -> dismissDialog(dialog, which));
        builder.show();
    }

    public static void showCancelableDialogRes(Context context, int stringResId) {
        // Unlike showDialog, the resource text is set as is, with no HTML parsing.
        new AlertDialog.Builder(context)
                .setMessage(stringResId)
                .setPositiveButton(R.string.OK, (dialog, which) -> dismissCancelableDialog(dialog, which))
                .setCancelable(true)
                .show();
    }

    /**
     * The clicked button index is ignored; any press only dismisses.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissCancelableDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void showToastRes(Context context, int stringId) {
        showToast(context, context.getString(stringId));
    }

    /**
     * Shows a simple text Toast. The toast appears
     * at the vertical center of the screen for a long time.
     */
    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        // CENTER_VERTICAL with zero x and y offsets centres the toast vertically.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
}
