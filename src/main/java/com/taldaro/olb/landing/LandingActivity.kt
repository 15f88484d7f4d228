/*
 * Starts sign-in from the primary button and listens on the event bus for its two results, both of
 * which start the view model's post-sign-in work. The view model's uiState then drives navigation:
 * partial registration, the container with any deep link kept from the launch intent, or a failure
 * toast.
 */
package com.taldaro.olb.landing

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.fenvezo.wrapper.EventBus
import com.squareup.otto.Subscribe
import com.taldaro.olb.MessageUtils
import com.taldaro.olb.Navigator
import com.taldaro.olb.account.usecase.AccountAuthEvent
import com.taldaro.olb.account.usecase.UserEnteringStatus
import dagger.hilt.android.AndroidEntryPoint
import events.AuthEvent
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.LandingPageBinding

/**
 * The signed-out start. Sign-in runs in SigninActivity, whose result arrives on the event bus;
 * once the token is issued the user's entering status decides where the app goes next.
 */
@AndroidEntryPoint
class LandingActivity : Hilt_LandingActivity() {
    private val viewModel: LandingViewModel by viewModels()
    private lateinit var binding: LandingPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.landing_page)
        binding.lifecycleOwner = this
        binding.setLandingItem(viewModel)
        binding.primaryButton.setOnClickListener { Navigator.openSignin(this) }
        // The launching intent's link is kept in the view model and passed to the container on
        // Complete.
        intent.data?.let { viewModel.handleDeepLink(it) }
        viewModel.uiState.observe(this) { onEnteringStatus(it) }
        // Registered for the activity's whole life, so results posted while SigninActivity is in
        // front still arrive; onDestroy unregisters.
        EventBus.register(this)
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }

    // The state SigninActivity sends back is the PKCE code verifier of its request.
    @Subscribe
    fun onSignInResult(event: AuthEvent.SignInResult) {
        // A result missing its code or state is dropped quietly, even if it reports success.
        val code = event.code ?: return
        val verifier = event.state ?: return
        if (event.success) viewModel.executePostSigninFlow(code, verifier)
    }

    // A native login from the sign-in page's bridge saves its credentials before posting 200.
    @Subscribe
    fun onLoginResult(event: AuthEvent.LoginResult) {
        // Any other login code is ignored here.
        if (event.code == 200) viewModel.executePostCredentialIssuedFlow()
    }

    private fun onEnteringStatus(status: UserEnteringStatus) {
        when (status.enteringFlow) {
            AccountAuthEvent.TokenIssued -> viewModel.executePostCredentialIssuedFlow()
            AccountAuthEvent.PartialRegister ->
                Navigator.openPartialRegister(this, status.firstName, status.emailMissing)
            AccountAuthEvent.Complete -> {
                Navigator.openContainer(this, viewModel.deepLinkData.value?.data)
                // Finishing removes the landing screen from the task once the user is fully in.
                finish()
            }
            else -> MessageUtils.showToastRes(this, R.string.server_temporary_failure)
        }
    }
}
