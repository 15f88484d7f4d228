/*
 * Four non-null boolean flags making up a book's type, held in Book.type.
 */
package com.cyvenex.middleware.library.scheme.response

data class BookType(
    val readers: Boolean,
    val gradebook: Boolean,
    val gradebookAnswerRevealable: Boolean,
    val classroomPresentation: Boolean
)
