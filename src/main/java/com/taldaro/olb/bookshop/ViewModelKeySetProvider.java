/*
 * Key-set factory for BookshopDetailViewModel. get() delegates to HiltViewModelModule's flag
 * method, and create() hands out one stateless instance, made on first use.
 */
package com.taldaro.olb.bookshop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the key-set entry of BookshopDetailViewModel; it always yields true.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideViewModelKeySet();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideViewModelKeySet() {
    // The value comes from the module method, so the module and this factory cannot disagree.
    return HiltViewModelModule.ViewModelFlagModule.provideViewModelFlag();
  }

  private static final class InstanceHolder {
    /**
     * Held in a nested class so the instance is created only when create() first runs.
     */
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
