package com.taldaro.container.bookshelf

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fenvezo.wrapper.EventBusRegistrar
import com.taldaro.container.ToastHelper
import com.squareup.otto.Subscribe
import download.Downloads.Events.DownloadFailedEvent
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
        EventBusRegistrar.register(this)
    }

    @Subscribe
    fun onDownloadFailed(error: DownloadFailedEvent) {
        // The toast is shown at once only while the owner is started; otherwise it waits for the
        // next ON_START.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ToastHelper.show(context, R.string.not_enough_space)
        } else {
            pending = true
            // Every failure that arrives before the start adds its own observer, so several
            // failures give several toasts.
            lifecycle.a(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_START) {
                        // The observer removes itself on the first ON_START, so it shows its toast
                        // only once.
                        lifecycle.c(this)
                        pending = false
                        ToastHelper.show(context, R.string.not_enough_space)
                    }
                }
            })
        }
    }

    /**
     * The bus registration happens in init, so callers must call this to stop receiving events.
     */
    fun unregister() {
        EventBusRegistrar.unregister(this)
    }
}
