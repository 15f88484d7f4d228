/*
 * Exposes the Boolean key-set entry for RetirementViewModel as a Factory. get and provideEnabled
 * both forward to RetirementGuideKeyModule.provideEnabled, which returns true. create returns one
 * shared instance held in a nested holder class, which the JVM initialises on first use.
 */
package com.taldaro.retirement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RetirementGuideKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static RetirementGuideKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return RetirementGuideViewModelModule.RetirementGuideKeyModule.provideEnabled();
  }

  private static final class InstanceHolder {
    private static final RetirementGuideKeySetFactory INSTANCE = new RetirementGuideKeySetFactory();
  }
}
