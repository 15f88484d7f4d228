/*
 * Supplies AlbeVioRemoteDataSource instances: each get() resolves a Context and a LearningApi from
 * two providers and hands both to newInstance, which calls the constructor.
 */
package com.cyvenex.data.albevio.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import learning.api.LearningApi;

/**
 * Nothing is cached here: every get() queries both providers again and constructs a fresh data
 * source.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteAlbeVioDataSourceFactory implements Factory<AlbeVioRemoteDataSource> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<LearningApi> serviceProvider;

  public RemoteAlbeVioDataSourceFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LearningApi> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same two providers.
   */
  public static RemoteAlbeVioDataSourceFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LearningApi> serviceProvider) {
    return new RemoteAlbeVioDataSourceFactory(contextProvider, serviceProvider);
  }

  public static AlbeVioRemoteDataSource newInstance(Context context, LearningApi service) {
    return new AlbeVioRemoteDataSource(context, service);
  }

  @Override
  public AlbeVioRemoteDataSource get() {
    // The Context is resolved before the service, matching the parameter order of newInstance and
    // the constructor.
    return newInstance(contextProvider.get(), serviceProvider.get());
  }
}
