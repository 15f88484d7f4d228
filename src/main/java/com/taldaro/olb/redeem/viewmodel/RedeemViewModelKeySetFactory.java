/*
 * Exposes the Boolean key-set entry for RedeemViewModel as a Factory. get and provideEnabled both
 * forward to RedeemViewModelKeyModule.provideEnabled, which returns true. create returns one
 * shared instance held in a nested holder class, which the JVM initialises on first use.
 */
package com.taldaro.olb.redeem.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RedeemViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static RedeemViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return RedeemViewModelModule.RedeemViewModelKeyModule.provideEnabled();
  }

  private static final class InstanceHolder {
    private static final RedeemViewModelKeySetFactory INSTANCE = new RedeemViewModelKeySetFactory();
  }
}
