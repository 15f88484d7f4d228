/*
 * Builds RedeemViewModel objects for Dagger by combining the Application with a
 * SubmitActivationCodeUsecase. get fetches both from their providers on every call and passes them
 * to newInstance, so each call produces a separate view model. The empty scope metadata shows the
 * factory carries no scope of its own.
 */
package com.taldaro.olb.redeem.viewmodel;

import android.app.Application;

import com.taldaro.olb.redeem.usecase.SubmitActivationCodeUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RedeemViewModelFactory implements Factory<RedeemViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SubmitActivationCodeUsecase> useCaseProvider;

  public RedeemViewModelFactory(Provider<Application> applicationProvider,
      Provider<SubmitActivationCodeUsecase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RedeemViewModel get() {
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static RedeemViewModelFactory create(Provider<Application> applicationProvider,
      Provider<SubmitActivationCodeUsecase> useCaseProvider) {
    return new RedeemViewModelFactory(applicationProvider, useCaseProvider);
  }

  /**
   * Callable directly, without providers, when both dependencies are already at hand.
   */
  public static RedeemViewModel newInstance(Application application,
      SubmitActivationCodeUsecase useCase) {
    return new RedeemViewModel(application, useCase);
  }
}
