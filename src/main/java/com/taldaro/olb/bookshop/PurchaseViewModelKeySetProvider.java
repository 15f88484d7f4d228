/*
 * Factory for the key-set entry of BookshopViewModel. get() delegates to the module method, which
 * returns true. create() always returns the one shared instance, because the factory holds no
 * state.
 */
package com.taldaro.olb.bookshop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PurchaseViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return providePurchaseKeySet();
  }

  public static PurchaseViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean providePurchaseKeySet() {
    return PurchaseViewModelModule.PurchaseFlagModule.providePurchaseFlag();
  }

  /**
   * The nested holder class defers creating the instance until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final PurchaseViewModelKeySetProvider INSTANCE = new PurchaseViewModelKeySetProvider();

    static PurchaseViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
