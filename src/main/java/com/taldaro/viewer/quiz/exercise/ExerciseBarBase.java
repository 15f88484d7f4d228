/*
 * Hilt view base for ExerciseBar. Each constructor, when not running in the layout editor, calls
 * injectIfNeeded, which gets the generated component from a view component manager and injects the
 * fields of the ExerciseBar subclass. The manager is created on first use and then reused, so
 * generatedComponent and injection share one instance.
 */
package com.taldaro.viewer.quiz.exercise;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ExerciseBarBase extends LinearLayout implements GeneratedComponentManagerHolder {
  private boolean injected;

  private ViewComponentManager componentManager;

  ExerciseBarBase(Context context) {
    super(context);
    // The layout editor preview has no Hilt component, so injection is skipped there.
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  ExerciseBarBase(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  ExerciseBarBase(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  @TargetApi(21)
  ExerciseBarBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is built lazily because injectIfNeeded runs during super construction paths
    // before any field initialiser could set it.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNeeded() {
    // The flag limits injection to one run per view, however many constructors or callers reach
    // this method.
    if (!injected) {
      injected = true;
      ((ExerciseBarComponent) generatedComponent()).inject((ExerciseBar) UnsafeCasts.unsafeCast(this));
    }
  }
}
