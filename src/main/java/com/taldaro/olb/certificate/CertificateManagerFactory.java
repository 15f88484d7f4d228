/*
 * Dagger factory that builds a new CertificateViewModel from the application Context and a
 * SaveCertificateUsecase every time get() is called.
 */
package com.taldaro.olb.certificate;

import android.content.Context;

import com.taldaro.olb.certificate.usecase.SaveCertificateUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CertificateManagerFactory implements Factory<CertificateViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SaveCertificateUsecase> useCaseProvider;

  public CertificateManagerFactory(Provider<Context> contextProvider,
      Provider<SaveCertificateUsecase> useCaseProvider) {
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CertificateViewModel get() {
    // Both dependencies come fresh from their providers on each call, and this class caches no
    // view model; the context is passed before the use case.
    return newInstance(contextProvider.get(), useCaseProvider.get());
  }

  public static CertificateManagerFactory create(Provider<Context> contextProvider,
      Provider<SaveCertificateUsecase> useCaseProvider) {
    return new CertificateManagerFactory(contextProvider, useCaseProvider);
  }

  /**
   * The direct construction path without providers, which get() also uses.
   */
  public static CertificateViewModel newInstance(Context context,
      SaveCertificateUsecase useCase) {
    return new CertificateViewModel(context, useCase);
  }
}
