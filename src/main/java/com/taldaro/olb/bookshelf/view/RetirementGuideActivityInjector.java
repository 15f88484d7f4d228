package com.taldaro.olb.bookshelf.view;

import H3.ActivityComponent;

import P3.OriginatingElement;

import R3.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RetirementGuideActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(ActivityComponent.class)
public interface RetirementGuideActivityInjector {

  /**
   * Called once per activity instance to fill its injected fields from the activity component.
   */
  void injectRetirementGuide(RetirementGuideActivity activity);
}
