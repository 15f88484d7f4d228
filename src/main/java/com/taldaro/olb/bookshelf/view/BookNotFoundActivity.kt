/*
 * Shows a fixed not-found screen that has a single close button, which finishes the activity.
 */
package com.taldaro.olb.bookshelf.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import oxford.learners.bookshelf.R

class BookNotFoundActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_not_found)
        // requireViewById throws if the layout has no btn_close, so a missing button fails here at
        // creation.
        requireViewById<View>(R.id.btn_close).setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) { finish() }

}
