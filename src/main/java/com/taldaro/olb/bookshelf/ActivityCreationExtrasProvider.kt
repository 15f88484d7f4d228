/*
 * Supplies CreationExtras anew on every call.
 */
package com.taldaro.olb.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    /**
     * Activity defaults apply only when no producer was given; throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
