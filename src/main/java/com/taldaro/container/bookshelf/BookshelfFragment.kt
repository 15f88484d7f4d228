/*
 * Hosts a bookshelf screen with cloud, device and search tabs, passing clicks and typed text to
 * BookshelfViewModel and drawing its LiveData back into the bound views. The fragment joins the
 * event bus in onCreate and leaves it in onDestroy, so its @Subscribe handlers can run while no
 * view exists, and most handlers that touch views check view first. The tab toggles call
 * selectTab, and the selected-tab observer then activates the matching tab and deactivates the
 * others. A book requested by deeplink opens in a dialog kept in pendingDialog, which is shown
 * again once the cloud collections arrive.
 */
package com.taldaro.container.bookshelf

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import auth.AuthEvent
import ces.event.CesEvent
import com.fenvezo.device.KeyboardUtils
import com.fenvezo.device.NetworkStatus
import com.fenvezo.wrapper.EventBusRegistrar
import com.taldaro.analytics.AnalyticsTracker
import com.taldaro.container.ToastHelper
import com.taldaro.container.bookshelf.task.DownloadTask
import com.taldaro.oup.auth0.AuthManager
import com.taldaro.oup.ces.api.request.ProfileRequest
import com.taldaro.viewer.user.ViewerUserPreferences
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import download.event.DownloadEvent
import library.LibraryEvent
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.FragmentBookshelfBinding
import shelf.DeeplinkEvent
import shelf.ShelfEvent
import tracking.ScreenTracker
import util.TextWatcherAdapter

@AndroidEntryPoint
class BookshelfFragment : BaseFragment() {
    /**
     * Set in onCreateView, so any bus handler that uses it must run only while a view exists.
     */
    private lateinit var binding: FragmentBookshelfBinding
    /**
     * Holds the latest deeplink dialog; it is shown again with true when primary collections load
     * and it still reports pending.
     */
    private var pendingDialog: DeeplinkBookDialog? = null
    private lateinit var userId: String

    private val viewModel: BookshelfViewModel by viewModels()

    private fun observeViewModel() {
        viewModel.getCurrentViewTypeLiveData().observe(viewLifecycleOwner) {
            // View type 2 shows the list icon and any other value shows the grid icon; the cloud
            // and device tabs both get the same type.
            val icon = if (it == 2) R.drawable.bookshelf_view_list else R.drawable.bookshelf_view_grid
            binding.header.viewTypeButton.setImageResource(icon)
            binding.deviceTab.setViewType(it)
            binding.cloudTab.setViewType(it)
        }
        viewModel.getSelectedTabLiveData().observe(viewLifecycleOwner) {
            // Tab 1 is cloud, 2 is device and 3 is search, and any other value changes nothing.
            // Search leaves both toggles as they are and sends no tab analytics.
            when (it) {
                1 -> {
                    binding.cloudToggle.isChecked = true
                    binding.searchTab.deactivate()
                    binding.deviceTab.deactivate()
                    binding.cloudTab.activate()
                    AnalyticsTracker.trackShelfTab("Cloud")
                }
                2 -> {
                    binding.deviceToggle.isChecked = true
                    binding.searchTab.deactivate()
                    binding.cloudTab.deactivate()
                    binding.deviceTab.activate()
                    AnalyticsTracker.trackShelfTab("Device")
                }
                3 -> {
                    binding.cloudTab.deactivate()
                    binding.deviceTab.deactivate()
                    binding.searchTab.activate()
                }
            }
        }
        viewModel.getKeyword().observe(viewLifecycleOwner) {
            // The clear button shows only for keywords of at least two characters, so "ab" shows
            // it and "a" hides it.
            binding.header.clearButton.visibility = if (it.length >= 2) View.VISIBLE else View.GONE
        }
        viewModel.getSearchResults().observe(viewLifecycleOwner) {
            binding.searchTab.setSearchResult(it)
        }
        viewModel.getPrimaryCollections().observe(viewLifecycleOwner) {
            binding.cloudTab.setCollections(it)
            // A book requested by deeplink can be opened once the cloud shelf is loaded.
            if (pendingDialog?.isPending() == true) {
                pendingDialog?.show(true)
            }
        }
        viewModel.getSecondaryCollections().observe(viewLifecycleOwner) {
            binding.deviceTab.setCollections(it)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Paired with unregister in onDestroy, as is the bus registration, so both outlive any
        // single view.
        viewModel.register()
        EventBusRegistrar.register(this)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        userId = ViewerUserPreferences.get(context)
        binding = FragmentBookshelfBinding.inflate(LayoutInflater.from(requireActivity()), viewGroup, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.header.viewTypeButton.setOnClickListener {
            viewModel.toggleViewType()
        }
        binding.header.searchInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(searchKeyword: Editable) {
                // Every change, including clearing the field, starts a search, so an empty keyword
                // is searched too.
                viewModel.search(searchKeyword.toString())
                if (searchKeyword.length == 0) {
                    scheduleKeyboardHide()
                }
            }

            // Hides the keyboard a little later if the search field is still empty by then.
            private fun scheduleKeyboardHide() {
                // After 2.5 seconds the isAdded check keeps requireContext from throwing once the
                // fragment has been detached.
                binding.header.searchInput.postDelayed({
                    if (isAdded && binding.header.searchInput.text.isNullOrEmpty()) {
                        binding.header.searchInput.clearFocus()
                        KeyboardUtils.hide(requireContext(), binding.header.searchInput)
                    }
                }, 2500L)
            }
        })
        binding.header.clearButton.setOnClickListener {
            // Emptying the text also fires afterTextChanged, which searches with an empty keyword
            // and schedules the delayed hide as well.
            binding.header.searchInput.setText("")
            binding.header.searchInput.clearFocus()
            KeyboardUtils.hide(requireContext(), binding.header.searchInput)
        }
        binding.cloudToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.selectTab(1)
            }
        }
        binding.deviceToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.selectTab(2)
            }
        }
        if (viewModel.isSyncEnabled()) {
            // The spinner shown here is hidden again when CloudRefresh.Complete arrives.
            binding.refreshProgress.show("")
        }
        if (AuthManager.isSignedIn()) {
            // The result arrives later as CesEvent.InvitationsRetrieved and is handled below.
            ProfileRequest.requestInvitations(context)
        }
        observeViewModel()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unregister()
        EventBusRegistrar.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Each enabled tab is deactivated on pause; a later selected-tab change reactivates one.
        if (binding.deviceTab.isEnabled) {
            binding.deviceTab.deactivate()
        }
        if (binding.cloudTab.isEnabled) {
            binding.cloudTab.deactivate()
        }
        if (binding.searchTab.isEnabled) {
            binding.searchTab.deactivate()
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.track(activity, "Bookshelf")
    }

    @Subscribe
    fun onCloudRefreshComplete(event: ShelfEvent.CloudRefresh.Complete?) {
        // Events can arrive after the view is gone, and at that point binding may be uninitialized
        // or may belong to a destroyed view.
        if (view == null) return
        binding.refreshProgress.hide()
    }

    @Subscribe
    fun onCloudRefreshStart(event: ShelfEvent.CloudRefresh.Start?) {
        if (view == null) return
        binding.refreshProgress.show("")
    }

    @Subscribe
    fun onDownloadPrepared(event: DownloadEvent.Prepared) {
        BookshelfUpdater.startDownload(requireContext(), event.book)
        // Posted after the download starts so library listeners can refresh.
        EventBusRegistrar.post(LibraryEvent.Update())
    }

    @Subscribe
    fun onDownloadRequest(event: ShelfEvent.DownloadRequest) {
        // With no connection a toast is shown and no task starts.
        if (NetworkStatus.isConnected(requireContext())) {
            DownloadTask(activity, event.book, event.source).execute()
        } else {
            ToastHelper.show(context, R.string.network_connection_error)
        }
    }

    @Subscribe
    fun onDownloadStatusChanged(event: DownloadEvent.StatusChanged) {
        viewModel.updateBookStatus(event.bid, event.status)
    }

    @Subscribe
    fun onInvitationsRetrieved(event: CesEvent.InvitationsRetrieved) {
        if (view == null) return
        // Only a 200 code with non-null invitations updates the notice; every other result is
        // ignored.
        if (event.code == 200) {
            val response = event.response
            if (response != null && response.invitations != null) {
                binding.notice.invitations.setInvitations(event.response.invitations)
            }
        }
    }

    @Subscribe
    fun onOpenBookFromDeeplink(event: DeeplinkEvent.OpenBook) {
        // Deeplinked books open on the cloud tab. Checking the toggle selects tab 1 through its
        // listener; without a view the tab is selected directly.
        if (view == null) {
            viewModel.selectTab(1)
        } else if (!binding.cloudToggle.isChecked) {
            binding.cloudToggle.isChecked = true
        }
        // First shown with false; the cloud collections observer shows it with true once they
        // load, if it is still pending.
        val dialog = DeeplinkBookDialog(requireContext(), event.bid)
        pendingDialog = dialog
        dialog.show(false)
    }

    @Subscribe
    fun onSelectAllTabRequest(event: ShelfEvent.SelectAllTabRequest) {
        // This request maps to tab 1, the cloud tab.
        viewModel.selectTab(1)
    }

    @Subscribe
    fun onTokenReady(event: AuthEvent.TokenReady?) {
        // Unlike onCreateView, this call has no sign-in check.
        ProfileRequest.requestInvitations(context)
    }
}
