/*
 * Supplies BookRepository instances by pulling a local and a remote book data source from their
 * providers and passing both to the repository constructor. get() resolves the two providers on
 * each call, local first, and builds a fresh repository; nothing in this class caches the result,
 * so the singleton scope metadata is not acted on here. create() only stores the providers, and
 * newInstance() builds a repository from data sources the caller already holds.
 */
package com.cyvenex.data.book.repository;

import com.cyvenex.data.book.datasource.LocalBookDataSource;
import com.cyvenex.data.book.datasource.BookRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BookRepositoryFactory implements Factory<BookRepository> {
  private final Provider<LocalBookDataSource> localDataSourceProvider;

  private final Provider<BookRemoteDataSource> remoteDataSourceProvider;

  public BookRepositoryFactory(Provider<LocalBookDataSource> localDataSourceProvider,
      Provider<BookRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BookRepository get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static BookRepositoryFactory create(Provider<LocalBookDataSource> localDataSourceProvider,
      Provider<BookRemoteDataSource> remoteDataSourceProvider) {
    return new BookRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static BookRepository newInstance(LocalBookDataSource localDataSource,
      BookRemoteDataSource remoteDataSource) {
    return new BookRepository(localDataSource, remoteDataSource);
  }
}
