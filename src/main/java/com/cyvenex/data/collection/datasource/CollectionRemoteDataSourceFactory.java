/*
 * Builds CollectionRemoteDataSource objects around a BookApi service, the same service type the
 * bookshop remote source takes. get() takes the service from its provider and wraps it in a new
 * data source on each call; create() and the constructor only store the provider, and
 * newInstance() skips providers entirely.
 */
package com.cyvenex.data.collection.datasource;

import content.api.BookApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CollectionRemoteDataSourceFactory implements Factory<CollectionRemoteDataSource> {
  private final Provider<BookApi> serviceProvider;

  public CollectionRemoteDataSourceFactory(Provider<BookApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CollectionRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static CollectionRemoteDataSourceFactory create(Provider<BookApi> serviceProvider) {
    return new CollectionRemoteDataSourceFactory(serviceProvider);
  }

  public static CollectionRemoteDataSource newInstance(BookApi service) {
    return new CollectionRemoteDataSource(service);
  }
}
