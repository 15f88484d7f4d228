/*
 * Dagger factory that creates a BookRemoteDataSource straight from its constructor, passing the
 * application Context and a BookApi service, with no module involved. get() resolves both
 * providers and builds a new object on every call. The singleton scope metadata means the
 * component is expected to cache that object, since nothing here stores it.
 */
package com.cyvenex.data.book.datasource;

import android.content.Context;

import content.api.BookApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BookRemoteDataSourceFactory implements Factory<BookRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<BookApi> serviceProvider;

  public BookRemoteDataSourceFactory(Provider<Context> contextProvider,
      Provider<BookApi> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookRemoteDataSource get() {
    return provideBookRemoteDataSource(contextProvider.get(), serviceProvider.get());
  }

  public static BookRemoteDataSourceFactory create(Provider<Context> contextProvider,
      Provider<BookApi> serviceProvider) {
    return new BookRemoteDataSourceFactory(contextProvider, serviceProvider);
  }

  public static BookRemoteDataSource provideBookRemoteDataSource(Context context,
      BookApi service) {
    // No null check is needed here because a constructor cannot return null, unlike the module
    // methods the ces factories call.
    return new BookRemoteDataSource(context, service);
  }
}
