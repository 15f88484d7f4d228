package com.taldaro.olb.bookshelf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects a {@link DeviceTab}.
 */
@OriginatingElement(
    topLevelClass = DeviceTab.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface DeviceTabInjector {
  /**
   * Called once per view by HiltDeviceTab.injectIfNeeded; fills the tab's injected fields from the
   * view component.
   */
  void inject(DeviceTab tab);
}
