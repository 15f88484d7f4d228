/*
 * Picks the resources that draw a collection. The cover comes from ShelfIconResolver using the My
 * Bookshelf and expired flags, while the label and description depend only on isMyBookshelf.
 */
package com.taldaro.olb.bookshelf.adapter.decorator

import oxford.learners.bookshelf.R
import com.cyvenex.data.library.model.LibraryCollection
import com.taldaro.olb.bookshelf.adapter.holder.ShelfIconResolver

object CollectionStyle {

    fun backgroundColorRes(collection: LibraryCollection): Int {
        return ShelfIconResolver.resolveCoverRes(collection.isMyBookshelf, collection.expired)
    }

    fun labelResId(collection: LibraryCollection): Int {
        // Every collection other than My Bookshelf gets the pack resources.
        return if (collection.isMyBookshelf)
            R.drawable.MY_BOOKSHELF_LABEL
        else
            R.drawable.PACK_LABEL
    }

    fun descriptionResId(collection: LibraryCollection): Int {
        return if (collection.isMyBookshelf)
            R.drawable.MY_BOOKSHELF_DESCRIPTION
        else
            R.drawable.PACK_DESCRIPTION
    }
}
