/*
 * Builds a ProfilePopupViewModel from the application Context and a
 * RenewEnvironmentVariableUsecase. get() reads both providers on every call and passes the values
 * to newInstance, which hands them to the constructor in that order. create() wraps the providers,
 * and newInstance is for callers that already hold both values.
 */
package com.taldaro.olb.profile;

import android.content.Context;

import com.taldaro.ces.usecase.RenewEnvironmentVariableUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProfileViewModelFactory implements Factory<ProfilePopupViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RenewEnvironmentVariableUsecase> useCaseProvider;

  public ProfileViewModelFactory(Provider<Context> contextProvider,
      Provider<RenewEnvironmentVariableUsecase> useCaseProvider) {
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ProfilePopupViewModel get() {
    // Each call yields a new view model, because nothing is cached in this factory.
    return newInstance(contextProvider.get(), useCaseProvider.get());
  }

  public static ProfileViewModelFactory create(Provider<Context> contextProvider,
      Provider<RenewEnvironmentVariableUsecase> useCaseProvider) {
    return new ProfileViewModelFactory(contextProvider, useCaseProvider);
  }

  public static ProfilePopupViewModel newInstance(Context context,
      RenewEnvironmentVariableUsecase useCase) {
    return new ProfilePopupViewModel(context, useCase);
  }
}
