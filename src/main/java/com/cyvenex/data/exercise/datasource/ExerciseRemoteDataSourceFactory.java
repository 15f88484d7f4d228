/*
 * Builds ExerciseRemoteDataSource objects around a LearningApi service obtained from a provider.
 * Every get() call fetches the service anew from the provider and constructs a separate data
 * source; whether the service itself is shared depends on that provider. newInstance() offers the
 * same construction without a provider.
 */
package com.cyvenex.data.exercise.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import learning.api.LearningApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExerciseRemoteDataSourceFactory implements Factory<ExerciseRemoteDataSource> {
  private final Provider<LearningApi> serviceProvider;

  public ExerciseRemoteDataSourceFactory(Provider<LearningApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ExerciseRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static ExerciseRemoteDataSourceFactory create(Provider<LearningApi> serviceProvider) {
    return new ExerciseRemoteDataSourceFactory(serviceProvider);
  }

  public static ExerciseRemoteDataSource newInstance(LearningApi service) {
    return new ExerciseRemoteDataSource(service);
  }
}
