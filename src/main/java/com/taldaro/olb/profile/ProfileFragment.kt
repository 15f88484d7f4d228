/*
 * Shows the stored profile's name and user name in a popup and opens the edit-account page in the
 * browser from its banner. Both texts come from view-model flows collected with the view lifecycle
 * and filled by loadProfile; the banner asks the view model for a URL and dismisses the popup once
 * a browser has taken it.
 */
package com.taldaro.olb.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.taldaro.olb.util.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import oxford.learners.bookshelf.databinding.ProfileDialogBinding

/**
 * The profile popup: the signed-in user's name and user name from the stored profile, and the
 * banner that opens the account service's edit-account page in the browser. That page returns to
 * the app through an olb://…/edit-account link.
 */
@AndroidEntryPoint
class ProfileFragment : HiltProfileFragment() {
    private val viewModel: ProfilePopupViewModel by viewModels()
    /**
     * Nullable so it can be cleared in onDestroyView; the fragment then holds no views between
     * view lifecycles.
     */
    private var binding: ProfileDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ProfileDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setProfile(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        viewModel.fullName.collectWithLifecycle(viewLifecycleOwner) { binding.nameText.text = it }
        viewModel.userName.collectWithLifecycle(viewLifecycleOwner) { binding.emailText.text = it }
        binding.findOutBanner.root.setOnClickListener { openEditProfile() }
        viewModel.loadProfile()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    // The URL may need the environment renewed first; no URL (renewal failed) leaves the popup open.
    private fun openEditProfile() {
        // Every tap starts a new collection of the URL flow, tied to the view's lifecycle.
        viewModel.getEditProfileUrl().collectWithLifecycle(viewLifecycleOwner) { url ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                // Dismissal follows only a successful start, so the popup stays when no activity
                // handles the URL.
                dismiss()
            } catch (e: ActivityNotFoundException) {
                // No browser on the device: the popup stays as it is.
            }
        }
    }

    companion object {
        const val TAG = "profilePopup"

        /**
         * Lets Java callers write ProfileFragment.newInstance().
         */
        @JvmStatic
        fun newInstance(): ProfileFragment = ProfileFragment()
    }
}
