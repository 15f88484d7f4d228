package com.fenvezo.widget.listener;

import android.view.animation.Animation;

import annotations.HttpMethodAnnotation;

/**
 * Every callback has an empty body, so subclasses override only the animation events they need.
 */
public class AnimationListenerCallback implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(@HttpMethodAnnotation final Animation animation) {
    }

    @Override
    public void onAnimationEnd(@HttpMethodAnnotation final Animation animation) {
    }

    @Override
    public void onAnimationRepeat(@HttpMethodAnnotation final Animation animation) {
    }
}
