/*
 * Acts as a function that returns the BookshelfViewModel held in the context's ViewModelStore.
 */
package com.taldaro.olb.bookshelf

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A class that implicitly defines an initializer of VM.
 */
internal class CloudTabViewModelInitializer(
    private val context: Context
) : () -> BookshelfViewModel {

    override fun invoke(): BookshelfViewModel {
        // The context must be a ViewModelStoreOwner; every call on the same owner returns one
        // shared instance.
        return ViewModelProvider(context as ViewModelStoreOwner)
            .get(BookshelfViewModel::class.java)
    }
}
