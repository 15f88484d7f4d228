/*
 * Implements every AnimationListener callback as an empty method, so subclasses override only the
 * events they need and ignore the rest.
 */
package com.fenvezo.widget.listener;

import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public class AnimationListenerCallback implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(@Nullable final Animation animation) {
    }

    @Override
    public void onAnimationEnd(@Nullable final Animation animation) {
    }

    @Override
    public void onAnimationRepeat(@Nullable final Animation animation) {
    }
}
