/*
 * Starts view animations loaded from animation resources, with an optional listener, and starts
 * frame animations held by an ImageView.
 */
package com.fenvezo.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.AnimRes
import com.fenvezo.widget.listener.AnimationListenerCallback

object ViewAnimator {

    @JvmStatic
    @JvmOverloads
    fun playAnimation(context: Context, view: View, @AnimRes animRes: Int) {
        playAnimationWithListener(context, view, animRes, null)
    }

    @JvmStatic
    @JvmOverloads
    fun playAnimationWithListener(context: Context, view: View, @AnimRes animRes: Int, listener: AnimationListenerCallback? = null) {
        // Loads a new Animation on each call and starts it on the given view.
        AnimationUtils.loadAnimation(context, animRes).apply {
            setAnimationListener(listener)
            view.startAnimation(this)
        }
    }

    @JvmStatic
    fun startDrawableAnimation(view: ImageView) {
        // Any drawable that is not an AnimationDrawable is left untouched, and so is a missing
        // one.
        if (view.drawable == null || view.drawable !is AnimationDrawable) {
            return
        }
        (view.drawable as AnimationDrawable).start()
    }

}
