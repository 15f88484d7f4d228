package com.taldaro.olb.bookshelf.view;

import H3.ActivityComponent;

import P3.OriginatingElement;

import R3.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnlicensedActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(ActivityComponent.class)
public interface UnlicensedActivityInjector {

  /**
   * Called once per activity instance to fill its injected fields from the activity component.
   */
  void injectUnlicensed(UnlicensedActivity activity);
}
