/*
 * Dagger factory that asks CesNetworkModule.provideCesApiClient for an OkHttpClient, given the
 * application Context and an ApiTokenProvider. The empty ScopeMetadata marks this binding as
 * unscoped, unlike the singleton RetrofitFactory, which takes a provider of this same OkHttpClient
 * type. No client is stored here, so each get() call goes back to the module.
 */
package com.cyvenex.ces;

import android.content.Context;

import token.ApiTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final CesNetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiTokenProvider> configProvider;

  public OkHttpClientFactory(CesNetworkModule module, Provider<Context> contextProvider,
      Provider<ApiTokenProvider> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is resolved before the token provider, and both are fetched from their providers
    // on every call.
    return provideOkHttpClient(module, contextProvider.get(), configProvider.get());
  }

  public static OkHttpClientFactory create(CesNetworkModule module,
      Provider<Context> contextProvider, Provider<ApiTokenProvider> configProvider) {
    return new OkHttpClientFactory(module, contextProvider, configProvider);
  }

  public static OkHttpClient provideOkHttpClient(CesNetworkModule instance, Context context,
      ApiTokenProvider config) {
    // A null client from the module makes checkNotNullFromProvides throw here instead of failing
    // later inside a request.
    return Preconditions.checkNotNullFromProvides(instance.provideCesApiClient(context, config));
  }
}
