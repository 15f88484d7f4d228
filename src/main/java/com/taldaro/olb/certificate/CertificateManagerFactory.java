package com.taldaro.olb.certificate;

import android.content.Context;

import com.taldaro.olb.certificate.usecase.SaveCertificateUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import k4.c_2;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CertificateManagerFactory implements Factory<CertificateViewModel> {
  private final c_2<Context> contextProvider;

  private final c_2<SaveCertificateUsecase> useCaseProvider;

  public CertificateManagerFactory(c_2<Context> contextProvider,
      c_2<SaveCertificateUsecase> useCaseProvider) {
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CertificateViewModel get() {
    // A new view model is created on each call; reuse across configuration changes depends on the
    // ViewModelProvider caching it.
    return newInstance(contextProvider.get(), useCaseProvider.get());
  }

  public static CertificateManagerFactory create(c_2<Context> contextProvider,
      c_2<SaveCertificateUsecase> useCaseProvider) {
    return new CertificateManagerFactory(contextProvider, useCaseProvider);
  }

  public static CertificateViewModel newInstance(Context context,
      SaveCertificateUsecase useCase) {
    return new CertificateViewModel(context, useCase);
  }
}
