package com.fenvezo.android.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * A [CombinableBase] that dynamically updates [value] while observers are active.
 * The way how the combination of the values is done is described by [operation].
 * Operation should be associative.
 * Updates will only happen if all sources have values.
 * If [partial] flag is turned on the update will happen as soon as at least one of the sources has a value.
 */
class CombinableLiveData<T : Any>(
    liveDataArray: Array<LiveData<T>>,
    private var partial: Boolean = true,
    private val operation: (T, T) -> T
) : CombinableBase<T>() {

    /**
     * Reduction follows array order, which matters if operation is not commutative.
     */
    private val sources = liveDataArray

    private fun reducePresent() {
        for (source in sources) {
            if (source.value != null) {
                // Only sources that hold a value take part; with one present value, reduce returns
                // it unchanged.
                setValue(sources.mapNotNull { it.value }.reduce(operation))
                break
            }
        }
    }

    private fun reduceAll() {
        for (source in sources) {
            if (source.value == null)
                return
        }
        // The loop above guarantees every source has a value, so the non-null assertions cannot
        // throw here.
        setValue(sources.map { it.value!! }.reduce(operation))
    }

    private fun recompute() {
        if (partial)
            reducePresent()
        else
            reduceAll()
    }

    private fun observeSources(owner: LifecycleOwner) {
        for (source in sources) {
            source.observe(owner) { recompute() }
        }
    }

    /**
     * Each new observer registers the sources again, so several observers cause the recompute to
     * run once per registration on each source change.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
        observeSources(owner)
    }
}
