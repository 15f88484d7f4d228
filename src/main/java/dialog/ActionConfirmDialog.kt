package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.fenvezo.R as IpfR
import com.taldaro.room.dao.BookDao
import database.UserAccount
import oxford.learners.bookshelf.R

class ActionConfirmDialog(context: Context, private val onConfirm: (() -> Unit)?) : AlertDialog.Builder(context) {
    /**
     * Read once when the dialog is built, so later checks use the device id as it was at that
     * time. The downloaded books are looked up by the signed-in user.
     */
    private val userId = UserAccount.getUserId(context)

    init {
        setCancelable(true)
        setTitle(R.string.action_confirm_title)
        setMessage(R.string.action_confirm_message)
        setNegativeButton(R.string.action_cancel, null)
        // Tapping OK runs onPositiveClicked with the dialog, while Cancel only closes it.
        setPositiveButton(IpfR.string.ok) { dialog, _ -> onPositiveClicked(context, dialog) }
    }

    private fun onPositiveClicked(context: Context, dialog: DialogInterface) {
        // When books for this device are already downloaded, the confirm action is skipped and an
        // informational dialog is shown instead.
        if (isSynced()) {
            // Display a message
            dialog.dismiss()
            AlertDialog.Builder(context)
                .setMessage(R.string.already_synced_message)
                .setPositiveButton(IpfR.string.ok, null)
                .show()
        } else {
            // onConfirm may be null, in which case a positive click on an unsynced device does
            // nothing.
            onConfirm?.invoke()
        }
    }

    private fun isSynced(): Boolean {
        return BookDao.create(context).hasDownloadedBooks(userId)
    }
}
