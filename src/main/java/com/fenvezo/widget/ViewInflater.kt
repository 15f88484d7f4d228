/*
 * Extension helpers that inflate layouts through a context's LayoutInflater, either detached,
 * under a given parent, or as a data binding.
 */
package com.fenvezo.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun Context.inflateView(@LayoutRes layoutId: Int): View {
    // Without a parent, the root's layout parameters from the XML are not applied to the returned
    // view.
    return getInflater().inflate(layoutId, null)
}

/**
 * With attachToParent false, the parent only supplies layout parameters, and the caller adds the
 * returned root itself.
 */
fun Context.inflateViewWithParent(@LayoutRes layoutId: Int, parent: ViewGroup, attachToParent: Boolean = false): View {
    return getInflater().inflate(layoutId, parent, attachToParent)
}

fun ViewGroup.inflateChildView(@LayoutRes layoutId: Int, attachToParent: Boolean = false): View {
    return context.inflateViewWithParent(layoutId, this, attachToParent)
}

fun <T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layoutId: Int, attachToParent: Boolean = false): T {
    return DataBindingUtil.inflate(context.getInflater(), layoutId, this, attachToParent)
}

private fun Context.getInflater(): LayoutInflater {
    return LayoutInflater.from(this)
}
