/*
 * Maps a library collection to the two drawables of a book cell's download bar, choosing by
 * isMyBookshelf alone.
 */
package com.taldaro.olb.bookshelf.adapter.decorator

import com.cyvenex.data.library.model.LibraryCollection
import oxford.learners.bookshelf.R

/**
 * Drawables of a book cell's download bar; my bookshelf and the packs each have their own.
 */
object CollectionDecorator {

    fun getProgressDrawableRes(collection: LibraryCollection): Int {
        // Any collection that is not my bookshelf, whichever pack it is, gets the shared pack
        // drawable.
        return if (collection.isMyBookshelf)
            R.drawable.shelf_progress_mine
        else
            R.drawable.shelf_progress_pack
    }

    fun getIndeterminateDrawableRes(collection: LibraryCollection): Int {
        return if (collection.isMyBookshelf)
            R.drawable.shelf_progress_indeterminate_mine
        else
            R.drawable.shelf_progress_indeterminate_pack
    }
}
