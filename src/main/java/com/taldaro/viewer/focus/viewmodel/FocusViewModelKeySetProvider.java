/*
 * Supplies the Boolean flag that registers ExerciseViewModel in the view model key set, delegating
 * to FocusViewModelModule.FocusFlagModule.provideFlag(), which always returns true.
 */
package com.taldaro.viewer.focus.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FocusViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static FocusViewModelKeySetProvider create() {
    return FocusKeySetHolder.instance();
  }

  public static boolean provideKeySet() {
    return FocusViewModelModule.FocusFlagModule.provideFlag();
  }

  /**
   * Holder class: INSTANCE is created only when create() first touches this class, and every later
   * create() returns that same object.
   */
  private static final class FocusKeySetHolder {
    private static final FocusViewModelKeySetProvider INSTANCE = new FocusViewModelKeySetProvider();

    static FocusViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
