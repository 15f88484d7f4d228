package com.taldaro.olb

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.viewer.state.DownloadEvents
import bidding.BookEvents
import com.fenvezo.wrapper.EventBus
import com.squareup.otto.Subscribe
import com.taldaro.ces.usecase.ProductRegisterResult
import com.taldaro.olb.bookshelf.BookshelfFragment
import com.taldaro.olb.bookshelf.CollectionsViewModel
import com.taldaro.olb.profile.ProfileFragment
import content.ContentItem
import com.taldaro.olb.bookshelf.launcher.ViewerLauncher
import com.taldaro.downloader.DownloadService
import dagger.hilt.android.AndroidEntryPoint
import com.cyvenex.ces.events.SessionExpiredEvent
import kotlinx.coroutines.launch
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.ReaderDrawerBinding

/**
 * The home shell: the drawer menu, the bookshelf as the base section and the other sections that
 * ContainerNavigator swaps in over it, deep links, and the start-up work of ContainerViewModel.
 */
@AndroidEntryPoint
class ContainerActivity : Hilt_ContainerActivity() {
    // Written by ContainerActivity_MembersInjector.
    lateinit var viewerLauncher: ViewerLauncher

    private val viewModel: ContainerViewModel by viewModels()
    // The shelf's own view model (the drawer and the bookshelf share it through this activity).
    private val collectionsViewModel: CollectionsViewModel by viewModels()
    private lateinit var binding: ReaderDrawerBinding
    private lateinit var navigator: ContainerNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.reader_drawer)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        navigator = ContainerNavigator(supportFragmentManager, binding.drawerLayout)
        // The bookshelf is not on the back stack: the navigator pops back to it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, BookshelfFragment(), ContainerNavigator.TAG_BOOKSHELF)
                .commit()
        }
        lifecycleScope.launch {
            viewModel.organizationsFlow.collect { binding.containerMenu.menuDrawer.setOrganizations(it?.filterNotNull()) }
        }
        lifecycleScope.launch {
            viewModel.userNameFlow.collect { binding.titleText.text = it }
        }
        // The toolbar's menu opens the drawer; its close button closes it.
        binding.menuFrame.setOnClickListener { binding.drawerLayout.openDrawer(binding.menuDrawer) }
        binding.closeButton.setOnClickListener { binding.drawerLayout.closeDrawers() }
        // The user's name in the drawer opens the profile popup.
        binding.titleText.setOnClickListener {
            if (supportFragmentManager.findFragmentByTag(ProfileFragment.TAG) == null) {
                ProfileFragment.newInstance().show(supportFragmentManager, ProfileFragment.TAG)
            }
        }
        lifecycleScope.launch {
            viewModel.whatsNewFlow.collect { Navigator.showWhatsNew(this@ContainerActivity, R.drawable.defaultBanner, R.string.defaultMessage) }
        }
        lifecycleScope.launch {
            viewModel.onboardingFlow.collect {
                Navigator.showContentPopup(
                    this@ContainerActivity,
                    arrayListOf(ContentItem(null, getString(R.string.onboarding_header), getString(R.string.onboarding_body), "", null)),
                )
            }
        }
        // A bought or registered product is a new licence: the shelf reloads to show its book.
        lifecycleScope.launch {
            viewModel.purchaseResultFlow.collect { if (it.success) collectionsViewModel.refreshLibraryCollections() }
        }
        lifecycleScope.launch {
            viewModel.registrationStatusFlow.collect {
                when (it) {
                    ProductRegisterResult.Success -> collectionsViewModel.refreshLibraryCollections()
                    ProductRegisterResult.Failed, ProductRegisterResult.ProductIdNotFound ->
                        MessageUtils.showToastRes(this@ContainerActivity, R.string.product_register_failed)
                    else -> {}
                }
            }
        }
        // A book link is handed to the shelf, which opens the book: it runs once the shelf's view is up.
        binding.root.post { viewModel.launchViewer(this@ContainerActivity, intent, viewerLauncher) { viewModel.fetchUserDetails() } }
        EventBus.register(this)
    }

    // The shelf's download requests go out on the event bus; the service has to be running to
    // receive them.
    override fun onStart() {
        super.onStart()
        startService(Intent(this, DownloadService::class.java))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewModel.launchViewer(this, intent, viewerLauncher) { viewModel.fetchUserDetails() }
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        navigator.unregister()
        super.onDestroy()
    }

    // The token interceptors post this when the session can't be renewed.
    @Subscribe
    fun onSessionExpired(event: SessionExpiredEvent) {
        viewModel.signout(this)
    }

    // The service stops itself when its queue runs dry; a request made after that starts it again
    // with the book, which it reads back from the database.
    @Subscribe
    fun onDownloadRequest(request: DownloadEvents.DownloadRequests.BookEntityRequest) {
        val bid = request.book?.bookIdName ?: return
        if (EventBus.getRegistered().none { it is DownloadService }) {
            startService(Intent(this, DownloadService::class.java).putExtra("bid", bid))
        }
    }

    // 1: no space left while downloading, 2: no space to unpack.
    @Subscribe
    fun onDownloadError(error: DownloadEvents.DownloadStates.DownloadError) {
        MessageUtils.showToastRes(this, R.string.not_enough_space)
    }

    // A deleted book's download notification (its id is the book's key) goes with it.
    @Subscribe
    fun onBookDeleted(event: BookEvents.BookDeleted) {
        NotificationManagerCompat.from(this).cancel(event.book.id)
    }

    // A book that needs activation and has an access code assigned (by a class) is activated with it.
    @Subscribe
    fun onAccessCodeActivation(event: BookEvents.AccessCodeActivation) {
        event.book.assignments.firstOrNull { it.accessCode.isNotEmpty() }?.let {
            collectionsViewModel.redeemAccessCode(it.accessCode)
        }
    }
}
