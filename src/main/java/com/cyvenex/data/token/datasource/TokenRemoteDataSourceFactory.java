/*
 * Dagger factory that builds an ApiCredentialsRemoteDataSource from a Context and an AuthService,
 * each pulled from its own provider. The metadata marks the binding as singleton-scoped and the
 * context as the application-context qualifier.
 */
package com.cyvenex.data.token.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class TokenRemoteDataSourceFactory implements Factory<ApiCredentialsRemoteDataSource> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<app.auth.AuthService> serviceProvider;

  public TokenRemoteDataSourceFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<app.auth.AuthService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ApiCredentialsRemoteDataSource get() {
    // Resolves both providers and constructs a new data source on every call, so any reuse of a
    // single instance must come from the component that holds this factory rather than from here.
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static TokenRemoteDataSourceFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<app.auth.AuthService> serviceProvider) {
    return new TokenRemoteDataSourceFactory(contextProvider, serviceProvider);
  }

  public static ApiCredentialsRemoteDataSource newInstance(Context context, app.auth.AuthService service) {
    return new ApiCredentialsRemoteDataSource(context, service);
  }
}
