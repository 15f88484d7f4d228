/*
 * Shows a confirm layout that asks the user to request account deletion by e-mail. Confirming
 * passes a prefilled message to an e-mail app and closes the screen. If no app can take the
 * message, an alert says so, and the activity closes only after the alert is dismissed. Tapping
 * the title closes the screen without sending anything.
 */
package com.taldaro.olb.bookshelf.view

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.ConfirmDialogBinding
import app.system.IntentUtils

class DeleteAccountActivity : AppCompatActivity() {

    private lateinit var binding: ConfirmDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before the listeners and message text below use it.
        binding = DataBindingUtil.setContentView(this, R.layout.confirm_dialog)

        binding.titleText.setOnClickListener(::onCancelClicked)
        binding.confirmButton.setOnClickListener(::onEmailClicked)
        // The message string is parsed as HTML in legacy mode, so its markup shows as formatting.
        binding.messageText.text = Html.fromHtml(getString(R.string.delete_account_message), 0)
    }

    private fun onCancelClicked(view: View) {
        finish()
    }

    private fun onEmailClicked(view: View) {
        sendFeedbackEmail()
    }

    private fun sendFeedbackEmail() {
        try {
            IntentUtils.sendEmailToReceivers(this, SUBJECT, arrayOf(RECEIVER))
            // finish runs only after the intent is handed off; an ActivityNotFoundException skips
            // it and goes to the catch block.
            finish()
        } catch (e: ActivityNotFoundException) {
            // No app can handle the e-mail intent; tell the user and close once dismissed.
            AlertDialog.Builder(this)
                .setTitle(R.string.no_email_app_title)
                .setMessage(R.string.no_email_app_message)
                .setPositiveButton(com.fenvezo.R.string.ok, ::onDialogOkClicked)
                .setCancelable(true)
                .setOnDismissListener(::onDialogDismissed)
                .show()
        }
    }

    private fun onDialogOkClicked(di: DialogInterface, i: Int) {
        // Dismissing the alert fires onDialogDismissed, so pressing OK and cancelling the alert
        // both end in finish.
        di.dismiss()
    }

    private fun onDialogDismissed(di: DialogInterface) {
        finish()
    }

    companion object {
        private const val SUBJECT = "My Reader ID account"
        private const val RECEIVER = "privacy@publisher.example"
    }
}
