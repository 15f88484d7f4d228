/*
 * Shows a result screen built entirely from the launching intent's extras, and closes when the
 * close button is tapped.
 */
package com.taldaro.olb.account.register

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import oxford.learners.bookshelf.R

class CesShowResultActivity : AppCompatActivity() {

    /**
     * Maps the result flag to an icon; a missing success extra defaults to false, so the failure
     * icon shows.
     */
    @DrawableRes
    private fun resultIcon(success: Boolean): Int =
        if (success) R.drawable.ces_result_success else R.drawable.ces_result_failure

    private fun closeOnClick(v: View) { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ces_show_result)

        val iconIv = findViewById<AppCompatImageView>(R.id.result_icon)!!
        val titleTv = findViewById<TextView>(R.id.result_title)!!
        val subTv = findViewById<AppCompatTextView>(R.id.result_subtitle)!!

        iconIv.setImageResource(resultIcon(intent.getBooleanExtra("success", false)))
        titleTv.text = intent.getStringExtra("title")
        val sub = intent.getStringExtra("subtitle")
        subTv.text = sub
        // A null or empty subtitle hides the view with GONE, so it takes no layout space.
        subTv.visibility = if (sub.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Closing only finishes this activity and sets no result for the caller.
        findViewById<View>(R.id.close_button)!!
            .setOnClickListener(::closeOnClick)
    }
}
