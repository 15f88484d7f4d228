/*
 * Supplies the Boolean for ProfilePopupViewModel's entry in the HiltViewModelMap key set by
 * delegating to ProfileModule.ViewModelKeyModule.provideKey, which returns true. The factory holds
 * no state, so create() returns one shared instance.
 */
package com.taldaro.olb.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static ProfileKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return ProfileModule.ViewModelKeyModule.provideKey();
  }

  /**
   * Holder idiom: the instance is built lazily and thread-safely on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ProfileKeySetFactory INSTANCE = new ProfileKeySetFactory();
  }
}
