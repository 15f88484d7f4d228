/*
 * Gives DownloadService field injection at creation. onCreate calls inject, which takes the
 * component from componentManager, casts it to DownloadService_GeneratedInjector and injects this
 * instance. componentManager builds the ServiceComponentManager lazily, and generatedComponent and
 * inject share that manager. The injected flag limits injection to a single pass.
 */
package com.taldaro.downloader;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects the download service through Hilt; the subclass must extend it for
 * injection to happen.
 */
public abstract class Hilt_DownloadService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Injection runs before super.onCreate, so the injected fields are ready when the subclass's
   * onCreate body runs.
   */
  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on a volatile field: at most one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook that componentManager calls at most once, inside the lock, so a subclass can
   * supply its own manager.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // The flag makes injection happen once, even if onCreate is called again.
    if (!injected) {
      injected = true;
      ((DownloadService_GeneratedInjector) generatedComponent()).injectDownloadService(UnsafeCasts.<DownloadService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager, so whichever caller comes first creates the manager.
    return componentManager().generatedComponent();
  }
}
