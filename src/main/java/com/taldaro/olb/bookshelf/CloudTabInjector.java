package com.taldaro.olb.bookshelf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects a {@link CloudTab}.
 */
@OriginatingElement(
    topLevelClass = CloudTab.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface CloudTabInjector {
  /**
   * Called once per cloud tab from HiltCloudTab's constructor, except in edit mode.
   */
  void inject(CloudTab cloudTab);
}
