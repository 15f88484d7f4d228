/*
 * Declares the entry point that Hilt_RetirementGuideActivity casts its component to, installed in
 * ActivityComponent. injectActivity fills the activity's injected members.
 */
package com.taldaro.retirement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RetirementGuideActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RetirementGuideActivityComponent {
  void injectActivity(RetirementGuideActivity activity);
}
