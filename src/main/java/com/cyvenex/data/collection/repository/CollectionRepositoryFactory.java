/*
 * Builds CollectionRepository objects whose only dependency is the collection remote data source;
 * no local source is wired in. get() resolves that provider once per call and constructs a new
 * repository. create() stores the provider without calling it, so an unavailable data source only
 * shows up when get() first runs.
 */
package com.cyvenex.data.collection.repository;

import com.cyvenex.data.collection.datasource.CollectionRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CollectionRepositoryFactory implements Factory<CollectionRepository> {
  private final Provider<CollectionRemoteDataSource> remoteDataSourceProvider;

  public CollectionRepositoryFactory(Provider<CollectionRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public CollectionRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static CollectionRepositoryFactory create(
      Provider<CollectionRemoteDataSource> remoteDataSourceProvider) {
    return new CollectionRepositoryFactory(remoteDataSourceProvider);
  }

  public static CollectionRepository newInstance(CollectionRemoteDataSource remoteDataSource) {
    return new CollectionRepository(remoteDataSource);
  }
}
