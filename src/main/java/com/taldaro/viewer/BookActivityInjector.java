/*
 * Hilt entry point on the activity component; through it, BookActivity receives its field
 * injections.
 */
package com.taldaro.viewer;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = BookActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface BookActivityInjector {
  void inject(BookActivity bookActivity);
}
