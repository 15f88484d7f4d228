/*
 * Answers whether a book has any named group assignment, and joins those names into
 * newline-separated text.
 */
package com.taldaro.olb.bookshelf.adapter.decorator

import com.cyvenex.data.library.model.LibraryBook

object BookGroups {

    fun hasGroupName(book: LibraryBook): Boolean {
        return book.assignments.any { it.groupName.isNotEmpty() }
    }

    fun groupNamesText(book: LibraryBook): String {
        // Names from all assignments are flattened into one list first, so a book with no named
        // assignment yields an empty string.
        return book.assignments
                .filter { it.groupName.isNotEmpty() }
                .map { it.groupName }
                .flatten()
                .joinToString(separator = "\n")
    }
}
