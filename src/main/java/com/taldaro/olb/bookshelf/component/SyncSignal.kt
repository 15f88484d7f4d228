/*
 * Shows sync progress on the bookshelf. When sync work is pending it shows an idle icon and the
 * shared status text and can be tapped to start a sync. While a sync runs it shows a spinning icon
 * and cannot be tapped, and otherwise it is hidden. Bus events move it between these states, and
 * it listens only between onAttachedToWindow and onDetachedFromWindow. isSyncActive reports false
 * while the view is detached, so any refresh before attach hides the signal.
 */
package com.taldaro.olb.bookshelf.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fenvezo.wrapper.EventBus
import com.taldaro.olb.bookshelf.BookshelfViewModel
import com.taldaro.sync.tasks.UserDataSyncStatus
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import oxford.learners.bookshelf.R
import reading.stats.ReadingStatsEvents
import sync.SyncEvents
import device.DeviceUtils
import drm.DrmSupport

@AndroidEntryPoint
class SyncSignal(context: Context, attrs: AttributeSet?) : InjectableLinearLayout(
    context, attrs
), View.OnClickListener {
    private var icon: ImageView? = null
    private var message: TextView? = null
    /**
     * Resolved on first use and scoped to the hosting context, which must be a ViewModelStoreOwner
     * or the cast throws.
     */
    private val viewModel: BookshelfViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[BookshelfViewModel::class.java]
    }

    /**
     * Static icon with the animation cleared, and the click listener is restored here.
     */
    private fun showSyncStatus() {
        message?.setText(R.string.syncStatusText)
        message?.visibility = VISIBLE
        icon?.setImageResource(R.drawable.syncIdleIcon)
        icon?.clearAnimation()
        visibility = VISIBLE
        setOnClickListener(this)
    }

    private fun hideSyncStatus() {
        visibility = GONE
        icon?.clearAnimation()
        message?.setText(R.string.syncStatusText)
    }

    /**
     * Phones pass an empty string, so showMessage hides the text and only the spinning icon
     * appears.
     */
    private fun showStartingMessage() {
        var text: String? = ""
        if (DeviceUtils.isTablet(context)) {
            text = context.getString(R.string.syncStartingText)
        }
        showMessage(text)
    }

    @SuppressLint("ResourceType")
    fun showMessage(text: String?) {
        // Removes tapping while syncing, so a tap cannot start another sync until showSyncStatus
        // re-enables it.
        setOnClickListener(null)
        icon?.setImageResource(R.drawable.syncingIcon)
        icon?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.sync_rotate
            )
        )
        message?.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        message?.text = text
        visibility = VISIBLE
    }

    /**
     * Pending work can come from either source. Detached views never query either and always
     * report false.
     */
    private val isSyncActive: Boolean
        get() {
            if (isAttachedToWindow) {
                return UserDataSyncStatus.hasPendingSync(context) || viewModel.hasPendingWork()
            }
            return false
        }

    fun refresh() {
        if (isSyncActive) {
            showSyncStatus()
        } else {
            hideSyncStatus()
        }
    }

    @Subscribe
    fun onSyncStarted(e: SyncEvents.SyncStartedEvent) {
        showStartingMessage()
    }

    @Subscribe
    fun onSyncComplete(e: SyncEvents.SyncCompletedEvent) {
        // Same decision as refresh: show the idle status if work is still pending, otherwise hide.
        if (isSyncActive) {
            showSyncStatus()
        } else {
            hideSyncStatus()
        }
    }

    @Subscribe
    fun onReadingStatsUpdated(e: ReadingStatsEvents.StatsUpdated) {
        refresh()
    }

    @Subscribe
    fun onSyncFailed(e: SyncEvents.SyncFailedEvent) {
        // Shows the idle, tappable state even when nothing is pending, so a failed sync can be
        // retried by tapping.
        showSyncStatus()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The casts throw if the inflated layout lacks these ids.
        icon = findViewById<View>(R.id.syncIconId) as ImageView
        message = findViewById<View>(R.id.syncMessageId) as TextView
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        // A shelf load that ended before the signal was attached left it hidden: show what is pending now.
        refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the register in onAttachedToWindow, so a detached view gets no events.
        EventBus.unregister(this)
    }

    /**
     * Starts a sync through the view model only when online. Otherwise it shows a toast and does
     * nothing else.
     */
    override fun onClick(view: View) {
        if (DrmSupport.isOnline(context)) {
            viewModel.syncReadingStatementAndUserActivityData()
        } else {
            Toast.makeText(context, R.string.offlineToast, Toast.LENGTH_LONG).show()
        }
    }
}
