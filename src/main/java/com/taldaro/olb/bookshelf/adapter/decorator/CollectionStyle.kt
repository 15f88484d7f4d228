package com.taldaro.olb.bookshelf.adapter.decorator

import com.cyvenex.data.library.model.LibraryCollection
import com.taldaro.olb.bookshelf.adapter.holder.ShelfIconResolver
import oxford.learners.bookshelf.Resources2

object CollectionStyle {

    /**
     * The result depends on both isMyBookshelf and expired, not on the collection type alone.
     */
    fun backgroundColorRes(collection: LibraryCollection): Int {
        return ShelfIconResolver.resolveCoverRes(collection.isMyBookshelf, collection.expired)
    }

    /**
     * Every collection other than my bookshelf gets the pack label.
     */
    fun labelResId(collection: LibraryCollection): Int {
        return if (collection.isMyBookshelf)
            Resources2.DrawableIds.MY_BOOKSHELF_LABEL
        else
            Resources2.DrawableIds.PACK_LABEL
    }

    fun descriptionResId(collection: LibraryCollection): Int {
        return if (collection.isMyBookshelf)
            Resources2.DrawableIds.MY_BOOKSHELF_DESCRIPTION
        else
            Resources2.DrawableIds.PACK_DESCRIPTION
    }
}
