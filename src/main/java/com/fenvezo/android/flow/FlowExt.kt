/*
 * Collects a flow from the owner's lifecycleScope only while its lifecycle is at least STARTED;
 * the distinct variant builds on the plain one and skips values equal to the previous emission.
 */
package com.fenvezo.android.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.collectDistinctWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    action: suspend CoroutineScope.(T) -> Unit = {}
) {
    // The collector lambda captures this, so it persists between emissions; because it starts at
    // null, an initial null emission is skipped.
    var lastValue: T? = null
    this.collectWithLifecycle(lifecycleOwner) {
        if (lastValue != it) {
            // null values are remembered but never passed to the action
            it?.let { value -> action(value) }
            lastValue = it
        }
    }
}

fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    action: suspend CoroutineScope.(T) -> Unit = {}
) {
    lifecycleOwner.lifecycleScope.launchWhenStarted {
        // Collection stops when the lifecycle drops below STARTED and restarts from the upstream
        // flow when it returns.
        flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { action(it) }
    }
}
