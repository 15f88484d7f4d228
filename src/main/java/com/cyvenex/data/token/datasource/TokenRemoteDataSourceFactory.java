package com.cyvenex.data.token.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class TokenRemoteDataSourceFactory implements Factory<TokenRemoteDataSourceImpl> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<m2.c_2> serviceProvider;

  public TokenRemoteDataSourceFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<m2.c_2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TokenRemoteDataSourceImpl get() {
    // Both providers are resolved here, at the moment of the get() call, not when the factory is
    // built.
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static TokenRemoteDataSourceFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<m2.c_2> serviceProvider) {
    return new TokenRemoteDataSourceFactory(contextProvider, serviceProvider);
  }

  /**
   * Static entry point so generated component code can build the instance without making a factory
   * first.
   */
  public static TokenRemoteDataSourceImpl newInstance(Context context, m2.c_2 service) {
    return new TokenRemoteDataSourceImpl(context, service);
  }
}
