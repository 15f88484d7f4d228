/*
 * Hides views either at once or after an animation resource has played, setting GONE only when
 * that animation ends.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class ViewAnimations {

  /**
   * With animation false, the view is hidden immediately and resId is ignored.
   */
  public static void hideView(Context context, View view, int resId, boolean animation) {
    if (animation) {
      fadeOutAndHide(context, view, resId);
    } else {
      view.setVisibility(View.GONE);
    }
  }

  /**
   * Plays the given animation resource on the view and hides it once the animation ends.
   */
  public static void fadeOutAndHide(Context context, final View view, int resId) {
    Animation fadeOut = AnimationUtils.loadAnimation(context, resId);
    fadeOut.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // do nothing
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The view stays visible and laid out while the animation runs, and disappears only here.
        view.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        //do nothing
      }
    });

    // The listener is attached before the animation starts, so its end callback is not missed.
    view.startAnimation(fadeOut);
  }
}
