/*
 * Shows the bookshelf's sync state in one of three forms: hidden, a clickable failure message, or
 * a spinning icon while a sync runs. The view listens on the event bus only while it is attached.
 * Started, Failed and Complete events switch it between those forms. The view model is looked up
 * lazily from the view tree and is used only once the view is attached.
 */
package com.taldaro.olb.bookshelf.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.fenvezo.device.Connectivity
import com.fenvezo.device.Display
import com.fenvezo.wrapper.BusWrapper
import com.taldaro.olb.bookshelf.BookshelfViewModel
import com.taldaro.sync.tasks.SyncTaskUtil
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import events.SyncEvents
import oxford.learners.bookshelf.R

@AndroidEntryPoint
class SyncSignal(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs), View.OnClickListener {

  private val viewModel: BookshelfViewModel by lazy {
    // The !! throws if no ViewModelStoreOwner is found in the view tree when this is first read.
    ViewModelProvider(ViewTreeViewModelStoreOwner.get(this)!!).get(BookshelfViewModel::class.java)
  }

  private val isSyncRequired: Boolean
    get() = when (isAttachedToWindow) {
      // The view model is queried only when SyncTaskUtil reports no pending tasks.
      true -> SyncTaskUtil.hasPendingTasks(context) || viewModel.hasPendingSync()
      false -> false
    }

  private var syncSymbol: ImageView? = null

  private var syncStatus: TextView? = null

  fun updateSyncState() {
    if (isSyncRequired) {
      showSyncFailed()
    } else {
      hideSyncState()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Pairing register with unregister in onDetachedFromWindow keeps events from reaching a view
    // that is off screen.
    BusWrapper.register(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    BusWrapper.unregister(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    syncSymbol = findViewById(R.id.bookshelf_sync_symbol)
    syncStatus = findViewById(R.id.bookshelf_sync_status)
    // When the view is not yet attached, isSyncRequired is false, so this call hides it.
    updateSyncState()
  }

  @Subscribe
  fun onSyncStarted(syncStarted: SyncEvents.Started?) {
    startSyncing()
  }

  @Subscribe
  fun onSyncFailed(syncFailed: SyncEvents.Failed?) {
    showSyncFailed()
  }

  @Subscribe
  fun onSyncComplete(syncComplete: SyncEvents.Complete?) {
    hideSyncState()
  }

  private fun showSyncFailed() {
    syncStatus?.setText(R.string.bookshelf_sync_failed)
    syncStatus?.visibility = VISIBLE
    syncSymbol?.setImageResource(R.drawable.bookshelf_sync_failed)
    syncSymbol?.clearAnimation()
    visibility = VISIBLE
    // Only the failed state takes clicks, since showSyncing removes the listener.
    setOnClickListener(this)
  }

  private fun hideSyncState() {
    visibility = GONE
    syncSymbol?.clearAnimation()
    syncStatus?.setText(R.string.bookshelf_sync_failed)
  }

  private fun startSyncing() {
    // On phones the status is empty, so showSyncing hides the label and only the spinning icon
    // shows.
    val status = if (Display.isTablet(context)) {
      context.getString(R.string.bookshelf_syncing)
    } else {
      ""
    }
    showSyncing(status)
  }

  /**
   * The rotate animation is loaded from a drawable resource id, which the ResourceType lint check
   * would otherwise flag.
   */
  @SuppressLint("ResourceType")
  fun showSyncing(status: String?) {
    visibility = VISIBLE
    setOnClickListener(null)
    syncSymbol?.setImageResource(R.drawable.bookshelf_sync_ing)
    syncSymbol?.startAnimation(AnimationUtils.loadAnimation(context, R.drawable.sync_rotate))
    // A null or empty status hides the label instead of leaving a blank gap.
    syncStatus?.visibility = if (TextUtils.isEmpty(status)) GONE else VISIBLE
    syncStatus?.text = status
  }

  override fun onClick(view: View) {
    // A retry tap starts a sync and refreshes the shelf only when a network is available, and
    // otherwise shows a toast.
    if (Connectivity.isNetworkAvailable(context)) {
      viewModel.startSync()
      viewModel.refreshBookshelf()
    } else {
      Toast.makeText(context, R.string.bookshelf_can_not_sync, Toast.LENGTH_LONG).show()
    }
  }
}
