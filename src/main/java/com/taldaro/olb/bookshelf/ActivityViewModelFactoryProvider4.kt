/*
 * Fetches the host activity's default view model factory each time it runs.
 */
package com.taldaro.olb.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider4(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws while the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
