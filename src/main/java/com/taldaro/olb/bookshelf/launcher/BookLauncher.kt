/*
 * Builds the Intent that opens BookActivity for one book. It packs user, location and grouping ids
 * as string extras, plus descriptive fields taken from the LibraryBook when one is given.
 */
package com.taldaro.olb.bookshelf.launcher

import android.content.Context
import android.content.Intent
import com.cyvenex.data.library.model.LibraryBook
import com.taldaro.viewer.BookActivity

object BookLauncher {

    fun createBookIntent(
        context: Context,
        userId: String,
        bookId: String,
        baseDir: String,
        collectionName: String,
        organizationIds: String,
        assignmentGroupIds: String,
        book: LibraryBook?
    ): Intent {
        val bookIntent = Intent(context, BookActivity::class.java).apply {
            // NEW_TASK lets the intent be started from a non-Activity context. Assigning flags
            // replaces any flags set earlier.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("user_id", userId)
            putExtra("bid", bookId)
            putExtra("book_base_dir", baseDir)
            putExtra("collection_name", collectionName)
            // Falls back to "A1" when the book is null or has no cefrLevel.
            putExtra("cefr", book?.cefrLevel ?: "A1")
            putExtra("organization_ids", organizationIds)
            putExtra("assignment_group_ids", assignmentGroupIds)
            // These extras are written only for a non-null book. With null, the receiver finds
            // "isbn", the type flags, "product_id" and "book_retirement" absent.
            book?.let { book ->
                putExtra("isbn", book.isbn)
                putExtra("is_grade_readers", book.type.readers)
                putExtra("is_cpt_course_book", book.type.classroomPresentation)
                putExtra("gradebook_support", book.type.gradebook)
                putExtra("gradebook_answer_revealable", book.type.gradebookAnswerRevealable)
                putExtra("product_id", book.productId)
                putExtra("book_retirement", book.retirement)
            }
        }
        return bookIntent
    }
}
