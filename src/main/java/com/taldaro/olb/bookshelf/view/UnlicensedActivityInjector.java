/*
 * Hilt entry point in the activity component that the generated base activity uses to inject
 * UnlicensedActivity.
 */
package com.taldaro.olb.bookshelf.view;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnlicensedActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(ActivityComponent.class)
public interface UnlicensedActivityInjector {

  void injectUnlicensed(UnlicensedActivity activity);
}
