/*
 * Base activity that wires UnlicensedActivity into Hilt. Each constructor registers a
 * context-available listener, which injects the activity once through the
 * UnlicensedActivityInjector entry point. In onCreate the SavedStateHandleHolder is fetched and,
 * if invalid, given the default creation extras; onDestroy clears it. One lazily created activity
 * component manager backs both generatedComponent and inject, and view model creation goes through
 * Hilt's activity factory wrapped around the framework default.
 */
package com.taldaro.olb.bookshelf.view;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_UnlicensedActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked read in componentManager sees a fully constructed manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectActivity against running a second time for the same activity.
   */
  private boolean injected = false;

  Hilt_UnlicensedActivity() {
    registerInjectListener();
  }

  Hilt_UnlicensedActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerInjectListener();
  }

  private void registerInjectListener() {
    // Injects the activity as soon as a context is available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Skipped unless the application is a Hilt generated component manager, leaving the holder null
   * and onDestroy with nothing to clear.
   */
  private void inject() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = componentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking so the component manager is created only once
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden if the component manager needs to be customized.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Marking injected first keeps any re-entrant call from injecting twice.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((UnlicensedActivityInjector) generatedComponent()).injectUnlicensed(((UnlicensedActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Assigned only in inject; null before onCreate or without a Hilt application.
   */
  private SavedStateHandleHolder componentManager;

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Needed because inject may never have set the holder.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt builds key-set view models; other classes go to the factory from super.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
