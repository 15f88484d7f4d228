/*
 * Base for CloudTab that injects the view from its own constructor through a Hilt view component
 * built on first use.
 */
package com.taldaro.olb.bookshelf;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.jetbrains.annotations.Nullable;

/**
 * Hilt base class for {@link CloudTab}; injects the view on creation unless it is shown in edit
 * mode.
 */
public abstract class HiltCloudTab extends BaseBookshelfView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  HiltCloudTab(Context context, @Nullable("") AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor's edit mode, injection is skipped, so viewerLauncher stays null there.
    if (!isInEditMode()) {
      // Runs before any CloudTab constructor body, so that body can already use injected fields.
      injectIfNeeded();
    }
  }

  private boolean injected;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNeeded() {
    // injected is set before inject runs, so later calls do nothing, including one that follows a
    // failed inject.
    if (!injected) {
      injected = true;
      ((CloudTabInjector) generatedComponent()).inject(UnsafeCasts.<CloudTab>unsafeCast(this));
    }
  }
}
