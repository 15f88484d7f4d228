package com.fenvezo.android.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A Mediator Live Data that dispatches value only after all of its liveData fields have values.
 * NOTE: Its kind of a stupid workaround.
 * Instead of determine Ready state with value of this Livedata, use ready field
 */
class ParentLiveData(vararg childrenLiveData: LiveData<*>) :
    MediatorLiveData<ParentLiveData.ReadyState>() {

    object ReadyState

    var ready = false
    private val children = childrenLiveData

    private fun checkAllReady() {
        // ReadyState is dispatched at most once; later child changes are ignored after ready turns
        // true.
        if (ready) return
        for (source in children) {
            if (source.value == null) return
        }
        value = ReadyState
        ready = true
    }

    private fun observeChildren(owner: LifecycleOwner) {
        for (child in children) {
            child.observe(owner) { checkAllReady() }
        }
    }

    /**
     * Children are observed with the caller's owner, so readiness is only checked while that owner
     * is active.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in ReadyState>) {
        super.observe(owner, observer)
        observeChildren(owner)
    }

}
