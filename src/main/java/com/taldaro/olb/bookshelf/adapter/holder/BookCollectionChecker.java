package com.taldaro.olb.bookshelf.adapter.holder;

import com.cyvenex.data.library.model.LibraryBook;
import com.cyvenex.data.library.model.LibraryCollection;

public final class BookCollectionChecker {
    @l5.l_2
    public static final BookCollectionChecker INSTANCE = new BookCollectionChecker();

    private BookCollectionChecker() {
    }

    /**
     * True when either argument is null, and when both are.
     */
    public final boolean isMissingBookOrCollection(@l5.m_2 LibraryBook libraryBook, @l5.m_2 LibraryCollection libraryCollection) {
        return libraryBook == null || libraryCollection == null;
    }
}
