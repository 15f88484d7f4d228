package com.taldaro.olb

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.fenvezo.wrapper.EventBus
import com.squareup.otto.Subscribe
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
                .add(R.id.fragment_container, androidx.fragment.app.Fragment(), ContainerNavigator.TAG_BOOKSHELF)
                .commit()
        }
        lifecycleScope.launch {
            viewModel.organizationsFlow.collect { binding.containerMenu.menuDrawer.setOrganizations(it?.filterNotNull()) }
        }
        lifecycleScope.launch {
            viewModel.whatsNewFlow.collect { Navigator.showWhatsNew(this@ContainerActivity, R.drawable.defaultBanner, R.string.defaultMessage) }
        }
        viewModel.launchViewer(intent, viewerLauncher) { viewModel.fetchUserDetails() }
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
        viewModel.launchViewer(intent, viewerLauncher) { viewModel.fetchUserDetails() }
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
}
