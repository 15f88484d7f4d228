/*
 * Looks up the host activity's ViewModelStore every time it runs.
 */
package com.taldaro.olb.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider4(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Fails while the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
