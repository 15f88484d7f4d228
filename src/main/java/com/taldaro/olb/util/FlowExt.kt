package com.taldaro.olb.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collect given [Flow] with [lifecycleOwner]'s [LifecycleOwner.lifecycleScope].
 *
 * @param lifecycleOwner lifecycle owner that collects the flow while started
 * @param action an action to be invoked for each emitted element
 */
fun <T> Flow<T>.collectWithLifecycle(lifecycleOwner: LifecycleOwner, action: suspend CoroutineScope.(T) -> Unit) {
    // The coroutine lives in the owner's lifecycleScope, so it is cancelled when the owner is
    // destroyed; callers never need to cancel it.
    lifecycleOwner.lifecycleScope.launch {
        // Collection stops below STARTED and restarts from scratch on the next start, so a cold
        // flow re-runs its producer each time.
        flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
            action(it)
        }
    }
}
