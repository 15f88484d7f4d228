package com.taldaro.olb.bookshelf.view;

import H3.ActivityComponent;

import P3.OriginatingElement;

import R3.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpdateBookActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(ActivityComponent.class)
public interface UpdateBookActivityInjector {

  /**
   * Called once per activity instance to fill its injected fields from the activity component.
   */
  void injectUpdateBook(UpdateBookActivity activity);
}
