/*
 * Shows a not-enough-space toast for each download error posted on the event bus, but only while
 * the given lifecycle is at least STARTED. An error that arrives earlier is held back until the
 * next ON_START. The object registers on the bus when it is constructed and stays registered until
 * unregister() is called.
 */
package com.taldaro.container.bookshelf

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.viewer.state.DownloadEvents.DownloadStates.DownloadError
import com.fenvezo.wrapper.EventBus
import com.taldaro.olb.MessageUtils
import com.squareup.otto.Subscribe
import oxford.learners.bookshelf.R

/**
 * Receives download errors and shows an error message.
 */
class DownloadErrorSubscriber(
    private val context: Context,
    private val lifecycle: Lifecycle
) {

    private var pending = false

    init {
        EventBus.register(this)
    }

    @Subscribe
    fun onDownloadFailed(error: DownloadError) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            MessageUtils.showToastRes(context, R.string.not_enough_space)
        } else {
            // Each error received while stopped adds its own one-shot observer, so three such
            // errors give three toasts at the next start.
            pending = true
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_START) {
                        // The observer removes itself before showing the toast so it acts only on
                        // the first ON_START.
                        lifecycle.removeObserver(this)
                        pending = false
                        MessageUtils.showToastRes(context, R.string.not_enough_space)
                    }
                }
            })
        }
    }

    fun unregister() {
        EventBus.unregister(this)
    }
}
