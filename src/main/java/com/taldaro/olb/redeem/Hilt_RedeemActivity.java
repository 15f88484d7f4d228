/*
 * Base activity that injects RedeemActivity through RedeemActivityComponent. Constructing it
 * registers a context-available listener that calls inject(). onCreate stores the saved-state
 * holder from the lazily created ActivityComponentManager, and onDestroy clears it. The default
 * ViewModel factory is wrapped so Hilt ViewModels can be built for this activity.
 */
package com.taldaro.olb.redeem;

import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_RedeemActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created lazily by componentManager(). volatile makes the double-checked read there see a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null unless onCreate ran with an application that is a GeneratedComponentManager, and
   * onDestroy relies on that null check.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * Guard that lets inject() do its work only once.
   */
  private boolean injected = false;

  Hilt_RedeemActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_RedeemActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injecting here rather than in onCreate means fields are ready when a subclass's call to
    // super.onCreate returns.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Hands the default creation extras to the saved-state holder when it has none yet
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      componentManager = componentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The first check avoids locking once the manager exists. The second, inside the lock, keeps
    // two racing threads from each building one.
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
   * Overridable hook that supplies the manager, called only under the lock in componentManager().
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call made during injection does nothing.
      injected = true;
      ((com.taldaro.olb.redeem.RedeemActivityComponent) generatedComponent()).inject(((RedeemActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @androidx.annotation.CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already called inject().
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skipped when injectIfNeeded never assigned a holder.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory and uses it as its fallback.
    ViewModelProvider.Factory result = super.getDefaultViewModelProviderFactory();
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, result);
  }
}
