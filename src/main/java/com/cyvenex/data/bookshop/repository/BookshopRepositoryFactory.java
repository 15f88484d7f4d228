/*
 * Builds BookshopRepository objects from three dependencies: an Android Context that the qualifier
 * metadata marks as the application context, a local bookshop data source and a remote one. get()
 * resolves the three providers and passes the results straight to the repository constructor,
 * creating a new repository each time. create() only stores the providers, and newInstance()
 * builds a repository from objects already in hand.
 */
package com.cyvenex.data.bookshop.repository;

import android.content.Context;

import com.cyvenex.data.bookshop.datasource.BookshopLocalDataSource;
import com.cyvenex.data.bookshop.datasource.BookshopRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BookshopRepositoryFactory implements Factory<BookshopRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<BookshopLocalDataSource> localDataSourceProvider;

  private final Provider<BookshopRemoteDataSource> remoteDataSourceProvider;

  public BookshopRepositoryFactory(Provider<Context> contextProvider,
      Provider<BookshopLocalDataSource> localDataSourceProvider,
      Provider<BookshopRemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BookshopRepository get() {
    // Java evaluates these arguments left to right, so each provider's get() runs once per call,
    // context first, then local, then remote; if one throws, the later ones are never called.
    return newInstance(contextProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static BookshopRepositoryFactory create(Provider<Context> contextProvider,
      Provider<BookshopLocalDataSource> localDataSourceProvider,
      Provider<BookshopRemoteDataSource> remoteDataSourceProvider) {
    return new BookshopRepositoryFactory(contextProvider, localDataSourceProvider, remoteDataSourceProvider);
  }

  public static BookshopRepository newInstance(Context context,
      BookshopLocalDataSource localDataSource, BookshopRemoteDataSource remoteDataSource) {
    return new BookshopRepository(context, localDataSource, remoteDataSource);
  }
}
