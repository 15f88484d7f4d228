/*
 * Builds a LandingViewModel from three providers: the application Context, an
 * IssueApiCredentialUsecase and an ApiCredentialGrantedUsecase. get() asks each provider once per
 * call, in that order, and hands the results to newInstance, which passes them to the constructor
 * in the same order. create() wraps the providers, and newInstance serves callers that already
 * hold the three values.
 */
package com.taldaro.olb.landing;

import android.content.Context;

import com.taldaro.auth0.usecase.IssueApiCredentialUsecase;
import com.taldaro.olb.account.usecase.ApiCredentialGrantedUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LandingViewModelFactory implements Factory<LandingViewModel> {
  /**
   * Supplies the Context bound to the ApplicationContext qualifier named in the class metadata.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IssueApiCredentialUsecase> authUseCaseProvider;

  private final Provider<ApiCredentialGrantedUsecase> accountUseCaseProvider;

  public LandingViewModelFactory(Provider<Context> contextProvider,
      Provider<IssueApiCredentialUsecase> authUseCaseProvider,
      Provider<ApiCredentialGrantedUsecase> accountUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.accountUseCaseProvider = accountUseCaseProvider;
  }

  @Override
  public LandingViewModel get() {
    // No caching: each get() makes a new view model, and keeping it alive is left to whichever
    // store requests it.
    return newInstance(contextProvider.get(), authUseCaseProvider.get(), accountUseCaseProvider.get());
  }

  public static LandingViewModelFactory create(Provider<Context> contextProvider,
      Provider<IssueApiCredentialUsecase> authUseCaseProvider,
      Provider<ApiCredentialGrantedUsecase> accountUseCaseProvider) {
    return new LandingViewModelFactory(contextProvider, authUseCaseProvider, accountUseCaseProvider);
  }

  public static LandingViewModel newInstance(Context context,
      IssueApiCredentialUsecase authUseCase, ApiCredentialGrantedUsecase accountUseCase) {
    return new LandingViewModel(context, authUseCase, accountUseCase);
  }
}
