/*
 * Builds SyncRepository from an application Context, a SyncService and a Repository. Each is drawn
 * from its own provider when get() runs and passed in that order to newInstance and on to the
 * constructor.
 */
package com.cyvenex.data.sync.repository;

import android.content.Context;

import app.di3.Repository;
import app.di3.SyncService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class SyncRepositoryFactory implements Factory<SyncRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Named as the remote data source but typed SyncService; newInstance passes it as the second
   * constructor argument.
   */
  private final Provider<SyncService> remoteDataSourceProvider;

  /**
   * The local data source is a Repository from app.di3, passed as the third argument.
   */
  private final Provider<Repository> localDataSourceProvider;

  public SyncRepositoryFactory(Provider<Context> contextProvider,
      Provider<SyncService> remoteDataSourceProvider,
      Provider<Repository> localDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static SyncRepositoryFactory create(Provider<Context> contextProvider,
      Provider<SyncService> remoteDataSourceProvider,
      Provider<Repository> localDataSourceProvider) {
    return new SyncRepositoryFactory(contextProvider, remoteDataSourceProvider, localDataSourceProvider);
  }

  public static SyncRepository newInstance(Context context, SyncService remoteDataSource,
      Repository localDataSource) {
    return new SyncRepository(context, remoteDataSource, localDataSource);
  }

  @Override
  public SyncRepository get() {
    // All three providers are queried on every call, so each get() yields a new SyncRepository.
    return newInstance(contextProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }
}
