/*
 * Base for BookshelfSearchTab that injects the view from its constructor through a Hilt view
 * component created on first use.
 */
package com.taldaro.olb.bookshelf;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.jetbrains.annotations.Nullable;

/**
 * Hilt base class for {@link BookshelfSearchTab}; injects the view on creation unless it is shown
 * in edit mode.
 */
public abstract class HiltBookshelfSearchTab extends BaseBookshelfView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  HiltBookshelfSearchTab(Context context, @Nullable("") AttributeSet attrs) {
    super(context, attrs);
    // Edit mode, used by the layout preview, skips injection, so code run there sees
    // viewerLauncher as null.
    if (!isInEditMode()) {
      // Runs after the BaseBookshelfView constructor but before BookshelfSearchTab's field
      // initializers and constructor body. An initializer on an injected field would therefore
      // overwrite the injected value.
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
    if (!injected) {
      injected = true;
      ((BookshelfSearchTabInjector) generatedComponent()).inject(UnsafeCasts.<BookshelfSearchTab>unsafeCast(this));
    }
  }
}
