/*
 * Screen that asks whether to update a book now: the close and cancel buttons only finish the
 * activity, while the update button runs the view model's update and then finishes. The view model
 * takes the book id from the saved state, which Hilt seeds from this activity's intent extras.
 */
package com.taldaro.olb.bookshelf.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import oxford.learners.bookshelf.R

@AndroidEntryPoint
class UpdateBookActivity : Hilt_UpdateBookActivity() {
    private val viewModel by viewModels<UpdateBookViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_book)
        findViewById<View>(R.id.ces_close).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.update_book_cancel).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.update_book_now).setOnClickListener {
            // Runs on the click's thread, so the file deletion finishes before the activity
            // closes.
            viewModel.updateBook()
            finish()
        }
    }
}
