/*
 * Holds the app-wide component, which ApplicationComponentManager builds from DaggerAppComponent
 * when it is first needed and which generatedComponent returns. onCreate first injects the
 * application's own fields. It then sets up UserAccount and StoragePaths with this context, and
 * only then calls super.onCreate.
 */
package com.taldaro.olb;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The application declared in the manifest. It owns the singleton component, which is built on
 * first use, and injects itself before anything else runs.
 */
public class ContainerApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The context module passes this application to the component, so bindings that need the
   * application context get this instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .applicationContextModule(new ApplicationContextModule(ContainerApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((ContainerApplicationComponent) generatedComponent()).injectContainerApplication(this);
    database.UserAccount.init(this);
    com.taldaro.StoragePaths.initPaths(this);
    super.onCreate();
  }
}
