/*
 * Supplies the Boolean flag that registers GroupViewModel in the view model key set, taking its
 * value from HelperViewModelModule.HelperFlagModule.provideFlag(), which always returns true.
 */
package com.taldaro.viewer.focus.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HelperViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static HelperViewModelKeySetProvider create() {
    return HelperKeySetHolder.instance();
  }

  public static boolean provideKeySet() {
    return HelperViewModelModule.HelperFlagModule.provideFlag();
  }

  /**
   * Holder class: the shared INSTANCE is built on the first create() call and reused by every
   * later one.
   */
  private static final class HelperKeySetHolder {
    private static final HelperViewModelKeySetProvider INSTANCE = new HelperViewModelKeySetProvider();

    static HelperViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
