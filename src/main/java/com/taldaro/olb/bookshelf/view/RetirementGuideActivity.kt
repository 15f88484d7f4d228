/*
 * Shows a fixed retirement notice built from ToolbarViewModel's current values when the screen is
 * created, and offers two ways out: close, or open the book through the injected ViewerLauncher.
 * No flow is observed, so the text does not change while the screen is open.
 */
package com.taldaro.olb.bookshelf.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.taldaro.olb.bookshelf.launcher.ViewerLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import oxford.learners.bookshelf.R

/**
 * Tells the reader that a book is being retired: until when it can be read and until when codes
 * for it can be redeemed. The book can still be opened from here.
 */
@AndroidEntryPoint
class RetirementGuideActivity : Hilt_RetirementGuideActivity() {

    /**
     * Written by RetirementGuideActivityMembersInjector, so it must not be private.
     */
    @Inject
    lateinit var viewerLauncher: ViewerLauncher

    private val viewModel by viewModels<ToolbarViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_retirement_guide)

        // The view model's values are fixed when it is created, so they are read once here.
        val book = viewModel.bookFlow.value
        requireViewById<TextView>(R.id.retirement_guide_book_title).text = book.title
        requireViewById<TextView>(R.id.retirement_guide_message).text = viewModel.retirementMessage.value
        requireViewById<TextView>(R.id.retirement_guide_redeem_message).text = viewModel.redeemMessage.value

        // Closing only finishes this screen; the viewer is started only by the open button.
        requireViewById<View>(R.id.ces_close).setOnClickListener { finish() }
        // Uses the book captured above, so the viewer opens the same id whose title is shown.
        requireViewById<View>(R.id.retirement_guide_open).setOnClickListener {
            viewerLauncher.launch(this, book.id)
        }
    }
}
