/*
 * Dagger factory for BootstrapViewModel's key-set marker. It delegates to
 * ViewModelModule.FlagModule.provideFlag, so every get returns true.
 */
package com.taldaro.olb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key-set marker for BootstrapViewModel.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideIsEnabled();
  }

  public static ViewModelKeySetProvider create() {
    // The same instance is returned on every call, created on first use of InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideIsEnabled() {
    // The marker's value is defined in FlagModule, so a change there is picked up here.
    return ViewModelModule.FlagModule.provideFlag();
  }

  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
