/*
 * Builds BookshopRemoteDataSource objects around a BookApi service taken from a provider. get()
 * fetches the service and wraps it in a new data source on every call, while create() merely
 * stores the provider, so a null provider would surface only as a NullPointerException when get()
 * runs.
 */
package com.cyvenex.data.bookshop.datasource;

import content.api.BookApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BookshopRemoteDataSourceFactory implements Factory<BookshopRemoteDataSource> {
  private final Provider<BookApi> serviceProvider;

  public BookshopRemoteDataSourceFactory(Provider<BookApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookshopRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static BookshopRemoteDataSourceFactory create(Provider<BookApi> serviceProvider) {
    return new BookshopRemoteDataSourceFactory(serviceProvider);
  }

  public static BookshopRemoteDataSource newInstance(BookApi service) {
    return new BookshopRemoteDataSource(service);
  }
}
