/*
 * Adds Hilt injection to ContainerActivity. A context-available listener, registered in the
 * constructor, calls inject, which casts the activity component to ContainerActivityComponent and
 * injects the subclass once, so viewerLauncher is set before ContainerActivity.onCreate runs. One
 * lazily built ActivityComponentManager serves inject and generatedComponent. The view models
 * ContainerActivity takes through viewModels() are built by the factory from
 * getDefaultViewModelProviderFactory.
 */
package com.taldaro.olb;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base class that injects the home activity through Hilt; the subclass must extend it for
 * injection to happen.
 */
public abstract class Hilt_ContainerActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path; volatile makes a manager written under the lock
   * visible to every thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The SavedStateHandleHolder of the activity component manager; stays null until injectIfNeeded
   * runs after onCreate.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * Flipped before the injection call, so a nested inject during injection does nothing.
   */
  private boolean injected = false;

  Hilt_ContainerActivity() {
    super();
    // Registering here means injection runs when the context becomes available, which is before
    // onCreate, so injected fields are ready when the subclass's onCreate runs.
    _initHiltInternal();
  }

  /**
   * Takes a layout id for AppCompatActivity and registers the same injection listener.
   */
  Hilt_ContainerActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Only runs when the application owns a generated component manager, so an application without
   * one never touches the saved-state holder.
   */
  private void injectIfNeeded() {
    // Hands the default creation extras to the saved-state holder when it has none yet
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      // If nothing has created the activity component manager yet, this call creates it.
      componentManager = componentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: at most one manager is ever created, even if
    // several threads race here.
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
   * Overridable hook; componentManager invokes it once, under componentManagerLock.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag makes injection happen once, even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((ContainerActivityComponent) generatedComponent()).injectContainerActivity(((ContainerActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Asks componentManager first, so calling this may create the manager.
    return componentManager().generatedComponent();
  }

  @androidx.annotation.CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, so the default creation extras exist when they are handed
    // over.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The field is still null when onCreate never reached injectIfNeeded or the application check
    // failed, so only a holder that was set gets cleared.
    if (componentManager != null) {
      // Runs after super.onDestroy, so the holder is released only after the base activity's
      // teardown.
      componentManager.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory result = super.getDefaultViewModelProviderFactory();
    // Wraps the default factory so Hilt view models are built from the component, and any other
    // view model falls back to the result.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, result);
  }
}
