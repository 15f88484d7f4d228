/*
 * Provides the OkHttpClient for the CES API module: get resolves a Context and a
 * RenewIdTokenUsecase from their providers and passes both to CesApiModule.getHttpClient. The
 * static create and getHttpClient methods let component code build the factory or call the module
 * directly, without an instance of this class. Whatever the module returns is checked for null
 * before it is handed on.
 */
package com.taldaro.ces.api;

import android.content.Context;

import com.taldaro.auth0.usecase.RenewIdTokenUsecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class CesApiModule_GetHttpClientFactory implements Factory<OkHttpClient> {
  private final CesApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RenewIdTokenUsecase> renewIdTokenUsecaseProvider;

  public CesApiModule_GetHttpClientFactory(CesApiModule module, Provider<Context> contextProvider,
      Provider<RenewIdTokenUsecase> renewIdTokenUsecaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.renewIdTokenUsecaseProvider = renewIdTokenUsecaseProvider;
  }

  public static CesApiModule_GetHttpClientFactory create(CesApiModule module,
      Provider<Context> contextProvider, Provider<RenewIdTokenUsecase> renewIdTokenUsecaseProvider) {
    return new CesApiModule_GetHttpClientFactory(module, contextProvider, renewIdTokenUsecaseProvider);
  }

  public static OkHttpClient getHttpClient(CesApiModule instance, Context context,
      RenewIdTokenUsecase renewIdTokenUsecase) {
    // A null client from the module raises an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.getHttpClient(context, renewIdTokenUsecase));
  }

  @Override
  public OkHttpClient get() {
    return getHttpClient(module, contextProvider.get(), renewIdTokenUsecaseProvider.get());
  }
}
