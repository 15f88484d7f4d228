/*
 * Runs the bookshelf screen: a header with search box and view-type toggle, and three tab views
 * (cloud, device, search) of which one is shown at a time. The view models are scoped to the
 * activity, and subscribeObservables binds their LiveData and flows to the views once onCreateView
 * has inflated the binding. The fragment is registered on the EventBus from onCreate to onDestroy,
 * and its subscriber methods handle download preparation, open-book requests, deep-link opens and
 * tab selection. A deep-link open is kept in updateDialog so that it can still run when the
 * collections load later.
 */
package com.taldaro.olb.bookshelf

import app.analytics.AnalyticsFacade
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import bidding.BidModels
import bidding.BookEvents
import com.fenvezo.widget.listener.SimpleTextWatcher
import com.fenvezo.wrapper.EventBus
import com.cyvenex.data.book.repository.BookRepository
import com.cyvenex.data.game.repository.GameRepository
import com.taldaro.olb.MessageUtils
import com.taldaro.olb.bookshelf.launcher.ViewerLauncher
import com.taldaro.olb.bookshelf.task.OLBPrepareDownload
import com.taldaro.olb.game.GameViewModel
import com.taldaro.olb.util.collectWithLifecycle
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import database.UserAccount
import app.viewer.state.DownloadEvents
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import events.NavigationEvents
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.FragmentBookshelfBinding2
import app.tracking.EventTracker
import drm.DrmSupport
import util.KeyboardUtils

@AndroidEntryPoint
class BookshelfFragment : HiltBookshelfFragment() {

    /**
     * Assigned in onCreateView; every method below that touches the views relies on that having
     * run.
     */
    internal lateinit var binding: FragmentBookshelfBinding2
    @Inject
    lateinit var viewerLauncher: ViewerLauncher
    @Inject
    lateinit var bookRepository: BookRepository
    @Inject
    lateinit var gameRepository: GameRepository

    /**
     * activityViewModels returns the instances owned by the host activity, so their state outlives
     * this fragment's view and is shared with other fragments there.
     */
    private val bookshelfViewModel: BookshelfViewModel by activityViewModels()
    private val gameAssetsViewModel: GameViewModel by activityViewModels()
    private val collectionsViewModel: CollectionsViewModel by activityViewModels()
    private val libraryViewModel: InvitationViewModel by activityViewModels()

    /**
     * Pending deep-link opener, replaced by each new deep link and read again whenever collections
     * emit.
     */
    private var updateDialog: BookOpener? = null
    /**
     * Read from the account on each onCreateView and passed to OLBPrepareDownload in
     * onDownloadRequest.
     */
    private lateinit var userId: String

    // 1: cloud, 2: device, 3: search
    private fun showTab(tab: Int) {
        // Only tabs 1 and 2 check their radio button and log the tab; tab 3 only swaps visibility,
        // and any other value changes nothing.
        when (tab) {
            1 -> {
                binding.cloudRadio.isChecked = true
                binding.searchTab.hide()
                binding.deviceTab.hide()
                binding.cloudTab.show()
                EventTracker.logTab("Cloud")
            }
            2 -> {
                binding.deviceRadio.isChecked = true
                binding.searchTab.hide()
                binding.cloudTab.hide()
                binding.deviceTab.show()
                EventTracker.logTab("Device")
            }
            3 -> {
                binding.cloudTab.hide()
                binding.deviceTab.hide()
                binding.searchTab.show()
            }
        }
    }

    /**
     * A new dialog is built for every error event, so repeated errors can stack dialogs.
     */
    private fun createErrorDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.errorMessage)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .create()
    }

    private fun subscribeObservables() {
        // A view type of 2 selects the alternate icon; every other value, including 1, shows the
        // default one.
        bookshelfViewModel.viewTypeFlow.collectWithLifecycle(viewLifecycleOwner) { viewType ->
            val drawable = if (viewType == 2) {
                R.drawable.viewTypeAlternate
            } else {
                R.drawable.viewTypeDefault
            }
            binding.header.viewTypeButton.setImageResource(drawable)
        }

        // Tab visibility follows this LiveData, and onResume replays its last value.
        bookshelfViewModel.previousTabLiveData.observe(viewLifecycleOwner) { showTab(it) }
        // The clear button appears only from two characters up, and null counts as zero, so "a"
        // hides it and "ab" shows it.
        bookshelfViewModel.keywordLiveData.observe(viewLifecycleOwner) { keyword ->
            binding.header.searchClear.setVisibility(if ((keyword?.length ?: 0) >= 2) View.VISIBLE else View.GONE)
        }
        bookshelfViewModel.searchResultsLiveData.observe(viewLifecycleOwner) { searchKeyword ->
            binding.searchTab.setSearchResult(searchKeyword)
        }

        bookshelfViewModel.readBookFlow.filterNotNull()
            .collectWithLifecycle(viewLifecycleOwner) { book -> collectionsViewModel.updateReadingStats(book) }

        // When loaded collections arrive, a pending deep-link book opens only if its opener
        // reports a first open; otherwise the emission changes nothing here.
        collectionsViewModel.collectionsFlow.filterNotNull()
            .collectWithLifecycle(viewLifecycleOwner) {
                if (updateDialog?.isFirstOpen() == true) {
                    updateDialog?.openBook()
                }
            }
        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed
        // and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectionsViewModel.errorEvents.collect { createErrorDialog().show() }
        }
        viewLifecycleOwner.lifecycleScope.launch { BookshelfLoadCollector(this@BookshelfFragment, collectionsViewModel)() }

        libraryViewModel.events.collectWithLifecycle(viewLifecycleOwner) {
            // Only an "ACCEPTED" status reloads library collections; every other status is
            // ignored.
            if (it.status == "ACCEPTED") {
                collectionsViewModel.refreshLibraryCollections()
            }
        }

        // Only true emissions show the update prompt; hiding it is left to updateGameAssets.
        gameAssetsViewModel.isUpdating.collectWithLifecycle(viewLifecycleOwner) {
            if (it) {
                binding.gameUpdateStatus.setUpdateRequired { updateGameAssets() }
            }
        }
    }

    /**
     * A failed update puts the same prompt back with this method as its action, so each tap
     * retries and starts a new collection.
     */
    private fun updateGameAssets() {
        gameAssetsViewModel.updateGameAssets()
            .collectWithLifecycle(viewLifecycleOwner) { success ->
                if (success) {
                    binding.gameUpdateStatus.hideUpdateStatus()
                } else if (!success) {
                    binding.gameUpdateStatus.setUpdateRequired { updateGameAssets() }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookshelfViewModel.startNetworkMonitoring()
        EventBus.register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        with(requireContext()) {
            this@BookshelfFragment.userId = UserAccount.getUserId(this)
        }

        // The binding is inflated with the activity's inflater and not attached to the container,
        // which the fragment framework attaches itself.
        binding = FragmentBookshelfBinding2.inflate(LayoutInflater.from(requireActivity()), container, false)
        binding.viewModel = bookshelfViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.header.viewTypeButton.setOnClickListener { _ -> bookshelfViewModel.toggleViewType() }
        binding.header.searchInput.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(searchKeyword: Editable) {
                // Each change searches the current collections value, which may still be null
                // before the library has loaded.
                bookshelfViewModel.search(
                    searchKeyword.toString(),
                    collectionsViewModel.collectionsFlow.value
                )
                // An emptied box is not unfocused at once; the check runs again after 2500 ms.
                if (searchKeyword.isEmpty()) {
                    postClearCheck()
                }
            }

            private fun postClearCheck() {
                binding.header.searchInput.postDelayed({ clearFocusIfEmpty(this@BookshelfFragment) }, 2500)
            }

            private fun clearFocusIfEmpty(fragment: BookshelfFragment) {
                val keyword = fragment.binding.header.searchInput.text
                // The text is read again after the delay, so typing within that time keeps focus:
                // clearing at 0 ms and typing "x" at 1000 ms leaves the box focused at 2500 ms.
                if (fragment.isAdded && (keyword == null || keyword.isEmpty())) {
                    with(fragment) {
                        binding.header.searchInput.clearFocus()
                        KeyboardUtils.hideKeyboard(requireContext(), binding.header.searchInput)
                    }
                }
            }
        })
        // Done or Enter returns whatever hideKeyboard returns; any other action returns true,
        // which marks it as handled.
        binding.header.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideKeyboard(requireContext(), binding.header.searchInput)
            } else {
                true
            }
        }
        // Setting empty text fires afterTextChanged, which runs an empty search and schedules the
        // delayed focus check.
        binding.header.searchClear.setOnClickListener { _ ->
            binding.header.searchInput.setText("")
            binding.header.searchInput.clearFocus()
            KeyboardUtils.hideKeyboard(requireContext(), binding.header.searchInput)
        }
        // Only the change to checked is reported, so a switch from device to cloud gives one
        // setActiveTab call and not two.
        binding.cloudRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bookshelfViewModel.setActiveTab(1)
            }
        }
        binding.deviceRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bookshelfViewModel.setActiveTab(2)
            }
        }

        subscribeObservables()
        return binding.root
    }

    /** Loads the library from the network again; the sync signal follows the load state. */
    fun reload() {
        collectionsViewModel.refreshLibraryCollections()
    }

    /** Nothing to show after a failed load: the empty shelf's icon and text. */
    fun showEmptyMessage() {
        binding.emptyIcon.visibility = View.VISIBLE
        binding.emptyText.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        bookshelfViewModel.stopNetworkMonitoring()
        EventBus.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Each tab is hidden only if enabled; onResume shows the current tab again.
        if (binding.deviceTab.isEnabled) {
            binding.deviceTab.hide()
        }

        if (binding.cloudTab.isEnabled) {
            binding.cloudTab.hide()
        }

        if (binding.searchTab.isEnabled) {
            binding.searchTab.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first display.
        AnalyticsFacade.trackScreen("Bookshelf")
        // The tabs were hidden on pause; the current tab shows again, with its deferred updates.
        bookshelfViewModel.previousTabLiveData.value?.let { showTab(it) }
    }

    @Subscribe
    fun onDownloadPrepared(event: DownloadEvents.DownloadStates.BookEntityState) {
        // After the download is handed on, the app is asked to go back to the bookshelf.
        BookshelfDownloadHelper.startDownloadIfNetworkAllows(
            requireContext(),
            event.book
        )
        EventBus.post(NavigationEvents.GoBookshelfEvent())
    }

    @Subscribe
    fun onDownloadRequest(event: BookEvents.OpenBookEvent) {
        val context = requireContext()
        // Without DRM support nothing is prepared and only a toast is shown.
        if (DrmSupport.isSupported(context)) {
            OLBPrepareDownload(requireActivity(), userId, event.bid, bookRepository, gameRepository).execute()
        } else {
            MessageUtils.showToastRes(this.context, R.string.downloadUnavailable)
        }
    }

    @Subscribe
    fun onOpenBookFromDeeplink(event: BidModels.Bid) {
        // Checking the cloud radio also fires its listener, which sets tab 1 as active.
        binding.cloudRadio.isChecked = true
        updateDialog =
            BookOpener(
                requireContext(),
                event.bid,
                viewerLauncher
            )
        // If collections are already present the book opens now; otherwise the collections
        // observer opens it once they load.
        collectionsViewModel.collections?.let {
            updateDialog?.openBook()
        }
    }

    @Subscribe
    fun onSelectAllTabRequest(event: BookEvents.SelectAllTabEvent) {
        // Tab 1 is the cloud tab in showTab's numbering.
        bookshelfViewModel.setActiveTab(1)
    }
}
