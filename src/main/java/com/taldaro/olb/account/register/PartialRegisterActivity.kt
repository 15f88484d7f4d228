/*
 * Drives one form whose shape depends on emailMissing. When an email is missing, the input is
 * shown and checked against the rule from emailRule; otherwise only the terms checkbox matters.
 * submit disables the button and calls PartialRegisterViewModel.completeRegister, with or without
 * the email. onRegisterResult then re-enables the button from the checkbox and either opens the
 * completion screen or shows the failure. Leaving by the link or by Back calls revokeRegister
 * before finishing.
 */
package com.taldaro.olb.account.register

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.taldaro.olb.Navigator
import com.taldaro.olb.account.usecase.RegisterResult
import dagger.hilt.android.AndroidEntryPoint
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.RegisterFormBinding
import util.UserNameFormatter

/**
 * Finishes the registration of a signed-in user whose account lacks the app's terms agreement
 * or an email address (extras "firstName" and "emailMissing"). Agreeing (and giving an email when
 * one is missing) completes it and opens the register-complete screen; leaving revokes the new
 * session, so the user is back on the signed-out start.
 */
@AndroidEntryPoint
class PartialRegisterActivity : Hilt_PartialRegisterActivity() {
    private val viewModel: PartialRegisterViewModel by viewModels()
    private lateinit var binding: RegisterFormBinding

    /**
     * Read from the view model on each access; a null value counts the same as false, meaning the
     * email is present.
     */
    private val emailMissing: Boolean
        get() = viewModel.emailMissing.value == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.register_form)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        binding.titleText.text =
            getString(R.string.partial_register_title, UserNameFormatter.format(viewModel.firstName.value))
        binding.hintText.setText(
            if (emailMissing) R.string.partial_register_email_hint else R.string.partial_register_terms_hint
        )
        // One visibility value drives both the container and the input, so the email field never
        // shows without its container.
        val formVisibility = if (emailMissing) View.VISIBLE else View.GONE
        binding.formContainer.visibility = formVisibility
        binding.inputField.visibility = formVisibility
        binding.errorText.visibility = View.GONE
        binding.termsText.setText(R.string.partial_register_terms)
        binding.termsText.setOnClickListener { binding.rememberCheckBox.toggle() }
        binding.linkText.setText(R.string.partial_register_sign_out)
        binding.linkText.setOnClickListener { leave() }
        binding.footerText.setText(R.string.partial_register_help)
        binding.footerText.setOnClickListener { Navigator.openHelpSupport(this) }

        // Nothing is sent until the terms are agreed to.
        binding.submitButton.isEnabled = binding.rememberCheckBox.isChecked
        binding.rememberCheckBox.setOnCheckedChangeListener { _, checked ->
            binding.submitButton.isEnabled = checked
            // Ticking the box hides an earlier error; unticking leaves any error as it is.
            if (checked) binding.errorText.visibility = View.GONE
        }
        binding.submitButton.setOnClickListener { submit() }

        viewModel.emailRule.observe(this) { rule ->
            if (!rule.isNullOrEmpty()) binding.inputField.setValidationRule(rule)
        }
        viewModel.registerResult.observe(this) { onRegisterResult(it) }
    }

    private fun submit() {
        binding.errorText.visibility = View.GONE
        // With no email missing, only the terms agreement is sent, with no input check.
        if (!emailMissing) {
            binding.submitButton.isEnabled = false
            viewModel.completeRegister()
            return
        }
        val email = binding.inputField.value.trim()
        // A value that is blank after trimming, or that fails the field's rule, shows the message
        // on the field and leaves the button enabled for another try.
        if (email.isEmpty() || binding.inputField.hasError()) {
            binding.inputField.showMessage(getString(R.string.partial_register_email_invalid))
            return
        }
        binding.submitButton.isEnabled = false
        viewModel.completeRegister(email)
    }

    private fun onRegisterResult(result: RegisterResult) {
        // Re-enabled on every result, but only while the box is still ticked; on COMPLETE the
        // activity finishes anyway.
        binding.submitButton.isEnabled = binding.rememberCheckBox.isChecked
        when (result) {
            RegisterResult.COMPLETE -> {
                Navigator.openRegisterComplete(
                    this,
                    viewModel.firstName.value,
                    RegisterCompleteActivity.TYPE_CONTINUE,
                )
                finish()
            }
            // A taken email is shown on the field itself, while the other two failures go to
            // errorText through showError.
            RegisterResult.EMAIL_ALREADY_REGISTERED ->
                binding.inputField.showMessage(getString(R.string.partial_register_email_registered))
            RegisterResult.FAILED_TO_REGISTER_EMAIL -> showError(R.string.partial_register_email_failed)
            RegisterResult.FAILED_TO_AGREE_TERMS -> showError(R.string.server_temporary_failure)
        }
    }

    private fun showError(message: Int) {
        binding.errorText.setText(message)
        binding.errorText.visibility = View.VISIBLE
    }

    // The half-finished session is not kept: its token is revoked and the stored user cleared.
    private fun leave() {
        viewModel.revokeRegister()
        finish()
    }

    override fun onBackPressed() {
        // Back never reaches super, so it always revokes the session before finishing.
        leave()
    }
}
