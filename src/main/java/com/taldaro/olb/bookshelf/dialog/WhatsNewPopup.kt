/*
 * Shows a one-screen notice made of a banner image and an HTML-formatted message, both chosen by
 * resource ids passed in the launching intent. Tapping either primaryText or actionButton closes
 * the activity.
 */
package com.taldaro.olb.bookshelf.dialog

import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.BookshelfSectionBinding

class WhatsNewPopup : AppCompatActivity() {

    private lateinit var binding: BookshelfSectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.whatsNewLayout)

        // The extras carry resource ids, not content. A missing extra falls back to the default
        // banner or message.
        val imageResId = intent.getIntExtra("bannerImage", R.drawable.defaultBanner)
        val messageResId = intent.getIntExtra("message", R.string.defaultMessage)

        binding.icon.setImageResource(imageResId)
        binding.label.text =
            Html.fromHtml(getString(messageResId), Html.FROM_HTML_MODE_LEGACY)

        binding.primaryText.setOnClickListener {
            finish()
        }

        binding.actionButton.setOnClickListener {
            finish()
        }
    }
}
