/*
 * Dagger factory that creates a new BootstrapViewModel on each get, from a Context and an
 * environment-renewal use case pulled from providers. The QualifierMetadata marks the Context as
 * the application context.
 */
package com.taldaro.olb;

import android.content.Context;

import com.taldaro.ces.usecase.RenewEnvironmentVariableUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds BootstrapViewModel from the application Context and the environment-renewal use case.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextUseCaseFactory implements Factory<BootstrapViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RenewEnvironmentVariableUsecase> useCaseProvider;

  public ContextUseCaseFactory(Provider<Context> contextProvider,
      Provider<RenewEnvironmentVariableUsecase> useCaseProvider) {
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BootstrapViewModel get() {
    // Resolves both providers on every call, so this factory caches nothing itself.
    return newInstance(contextProvider.get(), useCaseProvider.get());
  }

  /**
   * Only wraps the providers; no view model is built until get is called.
   */
  public static ContextUseCaseFactory create(Provider<Context> contextProvider,
      Provider<RenewEnvironmentVariableUsecase> useCaseProvider) {
    return new ContextUseCaseFactory(contextProvider, useCaseProvider);
  }

  /**
   * Argument order matches the BootstrapViewModel constructor.
   */
  public static BootstrapViewModel newInstance(Context context,
      RenewEnvironmentVariableUsecase useCase) {
    return new BootstrapViewModel(context, useCase);
  }
}
