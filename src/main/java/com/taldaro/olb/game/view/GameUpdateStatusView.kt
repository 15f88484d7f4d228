/*
 * A status banner with three states: hidden, update required and updating. Update required is
 * tappable, and updating shows a spinning icon. The child views are bound in onFinishInflate, so
 * the state methods may only run after inflation. A tap in the required state calls the given
 * callback and then switches to updating. That clears the click listener, so further taps do
 * nothing until setUpdateRequired runs again.
 */
package com.taldaro.olb.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import oxford.learners.bookshelf.R

class GameUpdateStatusView : LinearLayout {

    private lateinit var updateSymbol: ImageView
    private lateinit var updateStatus: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun showUpdatingState() {
        // Removing the listener stops repeated update requests while one is running.
        setOnClickListener(null)
        visibility = VISIBLE
        updateSymbol.setImageResource(R.drawable.ic_game_updating)
        updateSymbol.startAnimation(AnimationUtils.loadAnimation(context, R.anim.sync_rotate))
        updateStatus.setText(R.string.game_updating)
    }

    fun hideUpdateStatus() {
        setOnClickListener(null)
        visibility = GONE
        updateSymbol.clearAnimation()
        updateStatus.setText(R.string.game_update_idle)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both lateinit fields throw if a state method runs before this assignment.
        updateSymbol = findViewById(R.id.game_update_symbol)
        updateStatus = findViewById(R.id.game_update_label)
    }

    fun setUpdateRequired(requestUpdateGameAssets: () -> Unit) {
        updateStatus.setText(R.string.game_update_required)
        updateSymbol.setImageResource(R.drawable.ic_game_update_required)
        updateSymbol.clearAnimation()
        visibility = VISIBLE
        // Each call replaces the earlier listener, so only the latest callback is invoked.
        setOnClickListener { onUpdateClicked(requestUpdateGameAssets, it) }
    }

    private fun onUpdateClicked(requestUpdateGameAssets: () -> Unit, it: View?) {
        requestUpdateGameAssets.invoke()
        showUpdatingState()
    }
}
