/*
 * Base activity that performs Hilt field injection for UpdateBookActivity once its context becomes
 * available. The ActivityComponentManager is created lazily on first request and shared by
 * generatedComponent and inject, so the component exists before fields are filled. It also swaps
 * in a view model factory that lets Hilt supply view models.
 */
package com.taldaro.olb.bookshelf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UpdateBookActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject, so a repeated context-available callback or a direct call does not inject the
   * fields twice.
   */
  private boolean injected = false;

  Hilt_UpdateBookActivity() {
    super();
    setupInjection();
  }

  Hilt_UpdateBookActivity(int contentLayoutId) {
    super(contentLayoutId);
    setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field allows the unlocked first read, and the second
    // check under componentLock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((UpdateBookActivity_GeneratedInjector) generatedComponent()).injectUpdateBookActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
