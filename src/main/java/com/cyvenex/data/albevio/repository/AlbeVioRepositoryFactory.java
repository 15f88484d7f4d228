/*
 * Assembles AlbeVioRepository from a remote and a local AlbeVio data source. get() asks each
 * provider for its instance and passes the pair to newInstance, which calls the repository
 * constructor. The factory keeps no instance of its own, so every get() yields a new repository.
 */
package com.cyvenex.data.albevio.repository;

import com.cyvenex.data.albevio.datasource.AlbeVioLocalDataSource;
import com.cyvenex.data.albevio.datasource.AlbeVioRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier metadata means neither dependency carries a qualifier, unlike the data
 * source factories, which take an application Context.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AlbeVioRepositoryFactory implements Factory<AlbeVioRepository> {
  private final Provider<AlbeVioRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AlbeVioLocalDataSource> localDataSourceProvider;

  public AlbeVioRepositoryFactory(
      Provider<AlbeVioRemoteDataSource> remoteDataSourceProvider,
      Provider<AlbeVioLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static AlbeVioRepositoryFactory create(
      Provider<AlbeVioRemoteDataSource> remoteDataSourceProvider,
      Provider<AlbeVioLocalDataSource> localDataSourceProvider) {
    return new AlbeVioRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static AlbeVioRepository newInstance(AlbeVioRemoteDataSource remoteDataSource,
      AlbeVioLocalDataSource localDataSource) {
    return new AlbeVioRepository(remoteDataSource, localDataSource);
  }

  @Override
  public AlbeVioRepository get() {
    // Remote is resolved before local, the same order the repository constructor takes them in.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }
}
