/*
 * Dagger factory for the Boolean key-set flag of CertificateViewModel. get() and
 * isViewModelEnabled() both return ViewModelFlagModule.provideFlag(), which is true. create()
 * returns one shared instance.
 */
package com.taldaro.olb.certificate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CertificateKeySetProvider implements Factory<Boolean> {
  public static CertificateKeySetProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean isViewModelEnabled() {
    return CertificateViewModelModule.ViewModelFlagModule.provideFlag();
  }

  @Override
  public Boolean get() {
    return isViewModelEnabled();
  }

  /**
   * The JVM loads this holder only when instance() is first called, so the single instance is
   * created lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CertificateKeySetProvider INSTANCE = new CertificateKeySetProvider();

    static CertificateKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
