/*
 * Supplies the Boolean for LandingViewModel's entry in the HiltViewModelMap key set by delegating
 * to LandingModule.ViewModelKeyModule.provideKey, which returns true. The factory holds no state,
 * so create() hands back one shared instance.
 */
package com.taldaro.olb.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LandingKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static LandingKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return LandingModule.ViewModelKeyModule.provideKey();
  }

  /**
   * Holder idiom: the JVM builds the instance lazily and thread-safely the first time create()
   * touches this class.
   */
  private static final class InstanceHolder {
    private static final LandingKeySetFactory INSTANCE = new LandingKeySetFactory();
  }
}
