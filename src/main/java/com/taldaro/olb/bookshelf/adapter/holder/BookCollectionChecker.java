/*
 * Null check for a book and collection pair. isMissingBookOrCollection is true when either
 * argument is null, so callers can skip work that needs both.
 */
package com.taldaro.olb.bookshelf.adapter.holder;

import com.cyvenex.data.library.model.LibraryBook;
import com.cyvenex.data.library.model.LibraryCollection;

public final class BookCollectionChecker {
    @org.jetbrains.annotations.NotNull
    public static final BookCollectionChecker INSTANCE = new BookCollectionChecker();

    private BookCollectionChecker() {
    }

    /**
     * Example: (book, null) gives true, and (book, collection) with both non-null gives false.
     */
    public static boolean isMissingBookOrCollection(@org.jetbrains.annotations.Nullable LibraryBook libraryBook, @org.jetbrains.annotations.Nullable LibraryCollection libraryCollection) {
        return libraryBook == null || libraryCollection == null;
    }
}
