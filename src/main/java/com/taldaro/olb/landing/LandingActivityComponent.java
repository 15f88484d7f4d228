/*
 * Declares the activity-component entry point through which Hilt injects fields into a
 * LandingActivity.
 */
package com.taldaro.olb.landing;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LandingActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface LandingActivityComponent {
  void inject(LandingActivity landingActivity);
}
