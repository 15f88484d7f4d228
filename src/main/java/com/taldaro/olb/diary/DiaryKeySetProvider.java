/*
 * Dagger factory for the Boolean key-set flag of AlbeVioViewModel. get() returns
 * DiaryViewModelModule's provideFlag(), which is true. create() returns one shared instance.
 */
package com.taldaro.olb.diary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DiaryKeySetProvider implements Factory<Boolean> {
  public static DiaryKeySetProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean isViewModelEnabled() {
    return DiaryViewModelModule.ViewModelFlagModule.provideFlag();
  }

  @Override
  public Boolean get() {
    return isViewModelEnabled();
  }

  /**
   * This holder class is loaded only on the first instance() call, which creates the single
   * instance lazily without locks.
   */
  private static final class InstanceHolder {
    private static final DiaryKeySetProvider INSTANCE = new DiaryKeySetProvider();

    static DiaryKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
