/*
 * Builds and shows one-off AlertDialogs from string resources. Each public method picks a title,
 * message and button labels and passes them to showDialog. showDialog adds the optional title and
 * negative button, routes each button through a handler that dismisses before calling the caller's
 * listener, and shows the dialog at once. In every public method the caller's listener goes to
 * exactly one of the two buttons; the other gets none.
 */
package com.taldaro.sync.record

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import oxford.learners.bookshelf.R as IpfResources
import oxford.learners.bookshelf.R as AppResources
import oxford.learners.bookshelf.R

object RecordDialogs {

    /**
     * Marks an omitted title or negative button, which showDialog then leaves out. Message and
     * positive button are never checked against it, so they always need a real resource.
     */
    private const val NO_ID = -1

    /**
     * The listener is tied to OK; Cancel only closes the dialog.
     */
    @JvmStatic
    fun showInfoDialog(context: Context, listener: DialogInterface.OnClickListener?) {
        showDialog(
            context,
            R.string.info_title,
            R.string.info_message,
            IpfResources.string.ok,
            IpfResources.string.cancel,
            listener,
            null
        )
    }

    /**
     * Shows a single OK button with no title, and OK fires the listener.
     */
    @JvmStatic
    fun showMessageDialog(context: Context, listener: DialogInterface.OnClickListener?) {
        showDialog(
            context,
            NO_ID,
            AppResources.string.message,
            IpfResources.string.ok,
            NO_ID,
            listener,
            null
        )
    }

    @JvmStatic
    fun showMessageResDialog(context: Context, messageRes: Int, listener: DialogInterface.OnClickListener?) {
        showDialog(
            context,
            NO_ID,
            messageRes,
            IpfResources.string.ok,
            NO_ID,
            listener,
            null
        )
    }

    /**
     * Builds, wires and shows the dialog in one step and returns nothing, so callers cannot keep a
     * handle to dismiss it later. For example, showMessageDialog passes NO_ID for title and
     * negative, which gives a bare message with only OK.
     */
    private fun showDialog(context: Context, titleRes: Int, messageRes: Int, positiveRes: Int, negativeRes: Int, positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(context)

        if (titleRes != NO_ID) {
            builder.setTitle(titleRes)
        }

        builder.setMessage(messageRes)
        // The listener is captured in the lambda; a null listener means the click just closes the
        // dialog.
        builder.setPositiveButton(positiveRes) { dialog, which -> onPositiveClick(positiveListener, dialog, which) }

        if (negativeRes != NO_ID) {
            builder.setNegativeButton(negativeRes) { dialog, which -> onNegativeClick(negativeListener, dialog, which) }
        }

        // Back press or an outside touch cancels the dialog without calling either button handler,
        // so no listener runs.
        builder.setCancelable(true)
        builder.show()
    }

    /**
     * Forwards the same dialog and button id, so a listener shared across dialogs can tell which
     * button was hit.
     */
    private fun onPositiveClick(listener: DialogInterface.OnClickListener?, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        listener?.onClick(dialog, which)
    }

    private fun onNegativeClick(listener: DialogInterface.OnClickListener?, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        listener?.onClick(dialog, which)
    }

    /**
     * The listener runs on the error_positive button; Cancel only closes.
     */
    @JvmStatic
    fun showErrorDialog(context: Context, listener: DialogInterface.OnClickListener?) {
        showDialog(
            context,
            NO_ID,
            R.string.error_message,
            IpfResources.string.error_positive,
            IpfResources.string.cancel,
            listener,
            null
        )
    }

    /**
     * Here the listener is wired to the Cancel (negative) button, not the positive one, so the
     * positive button only closes the dialog.
     */
    fun showCancelableDialog(context: Context, listener: DialogInterface.OnClickListener?) {
        showDialog(
            context,
            R.string.cancelable_title,
            R.string.cancelable_message,
            IpfResources.string.cancelable_positive,
            IpfResources.string.cancel,
            null,
            listener
        )
    }

    /**
     * As with the cancelable dialog, only the negative choice reaches the listener.
     */
    fun showChoiceDialog(context: Context, listener: DialogInterface.OnClickListener?) {
        showDialog(
            context,
            R.string.choice_title,
            R.string.choice_message,
            R.string.choice_positive,
            R.string.choice_negative,
            null,
            listener
        )
    }

    /**
     * The listener is called only when OK is pressed.
     */
    fun showConfirmDialog(context: Context, listener: DialogInterface.OnClickListener?) {
        showDialog(
            context,
            R.string.confirm_title,
            R.string.confirm_message,
            IpfResources.string.ok,
            IpfResources.string.cancel,
            listener,
            null
        )
    }

    /**
     * Gives the same layout as showMessageDialog but with alert_message as the text.
     */
    fun showAlertDialog(context: Context, listener: DialogInterface.OnClickListener?) {
        showDialog(
            context,
            NO_ID,
            R.string.alert_message,
            IpfResources.string.ok,
            NO_ID,
            listener,
            null
        )
    }

}
