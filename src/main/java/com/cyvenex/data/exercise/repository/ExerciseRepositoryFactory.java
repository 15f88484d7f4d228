/*
 * Builds ExerciseRepository objects backed solely by the exercise remote data source. The factory
 * stores the provider at construction and defers resolving it until get(), which then constructs a
 * new repository per call; newInstance() is the direct path for callers already holding a data
 * source. No instance is cached between calls.
 */
package com.cyvenex.data.exercise.repository;

import com.cyvenex.data.exercise.datasource.ExerciseRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExerciseRepositoryFactory implements Factory<ExerciseRepository> {
  private final Provider<ExerciseRemoteDataSource> remoteDataSourceProvider;

  public ExerciseRepositoryFactory(Provider<ExerciseRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ExerciseRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static ExerciseRepositoryFactory create(
      Provider<ExerciseRemoteDataSource> remoteDataSourceProvider) {
    return new ExerciseRepositoryFactory(remoteDataSourceProvider);
  }

  public static ExerciseRepository newInstance(ExerciseRemoteDataSource remoteDataSource) {
    return new ExerciseRepository(remoteDataSource);
  }
}
