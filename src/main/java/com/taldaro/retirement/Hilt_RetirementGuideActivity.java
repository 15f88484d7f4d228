/*
 * Base activity that wires RetirementGuideActivity into Hilt. Construction registers a
 * context-available listener, so inject runs once the activity's Context exists. componentManager
 * lazily creates the ActivityComponentManager under double-checked locking, and inject uses its
 * component to inject the activity at most once. onCreate fetches the SavedStateHandleHolder and
 * onDestroy clears it. View model creation is routed through Hilt's activity factory.
 */
package com.taldaro.retirement;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RetirementGuideActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Must stay volatile for the double-checked locking in componentManager, so a thread that sees a
   * non-null value also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a repeated call does nothing. It is a plain field with no
   * synchronization.
   */
  private boolean injected = false;

  Hilt_RetirementGuideActivity() {
    _init();
  }

  Hilt_RetirementGuideActivity(int contentLayoutId) {
    super(contentLayoutId);
    _init();
  }

  private void _init() {
    // Register an OnContextAvailableListener to be notified when the host Context is available
    // and then inject the generated component.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * savedStateHandleHolder stays null when the application check fails, which onDestroy tolerates.
   * An invalid holder is filled with the activity's default view model creation extras.
   */
  private void injectIfNeeded() {
    // The holder is only set up when the application provides the generated components.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the {@link ActivityComponentManager} that creates the generated dagger component,
   * creating it once on first use.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity through the generated component, at most once.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a failure during injection is not retried on a later
      // call.
      injected = true;
      ((RetirementGuideActivityComponent) generatedComponent()).injectActivity(UnsafeCasts.<RetirementGuideActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when onCreate never ran or the application was not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
