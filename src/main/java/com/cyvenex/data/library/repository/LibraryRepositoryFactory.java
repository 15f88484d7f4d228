/*
 * Builds LibraryRepository from five dependencies: an application Context, a BookDao, local and
 * remote library data sources, and the local AlbeVio data source. The factory keeps one provider
 * per dependency, and get() resolves all five in constructor order before handing them to
 * newInstance. The library repository therefore depends on the AlbeVio local data source as well
 * as on its own sources.
 */
package com.cyvenex.data.library.repository;

import android.content.Context;

import com.cyvenex.data.library.datasource.LibraryLocalDataSource;
import com.cyvenex.data.library.datasource.LibraryRemoteDataSource;
import com.cyvenex.data.albevio.datasource.AlbeVioLocalDataSource;
import com.taldaro.room.dao.BookDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class LibraryRepositoryFactory implements Factory<LibraryRepository> {
  /**
   * Each field holds a provider rather than a value, so no dependency is created until get() is
   * called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BookDao> bookDaoProvider;

  private final Provider<LibraryLocalDataSource> localDataSourceProvider;

  private final Provider<LibraryRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AlbeVioLocalDataSource> localAlbeVioDataSourceProvider;

  public LibraryRepositoryFactory(Provider<Context> contextProvider,
      Provider<BookDao> bookDaoProvider, Provider<LibraryLocalDataSource> localDataSourceProvider,
      Provider<LibraryRemoteDataSource> remoteDataSourceProvider,
      Provider<AlbeVioLocalDataSource> localAlbeVioDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.bookDaoProvider = bookDaoProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localAlbeVioDataSourceProvider = localAlbeVioDataSourceProvider;
  }

  /**
   * Static shortcut for the constructor, taking the same five providers in the same order.
   */
  public static LibraryRepositoryFactory create(Provider<Context> contextProvider,
      Provider<BookDao> bookDaoProvider, Provider<LibraryLocalDataSource> localDataSourceProvider,
      Provider<LibraryRemoteDataSource> remoteDataSourceProvider,
      Provider<AlbeVioLocalDataSource> localAlbeVioDataSourceProvider) {
    return new LibraryRepositoryFactory(contextProvider, bookDaoProvider, localDataSourceProvider, remoteDataSourceProvider, localAlbeVioDataSourceProvider);
  }

  /**
   * Parameters are positional and each has a distinct type, so a swapped argument fails to compile
   * instead of silently wiring the wrong source.
   */
  public static LibraryRepository newInstance(Context context, BookDao bookDao,
      LibraryLocalDataSource localDataSource, LibraryRemoteDataSource remoteDataSource,
      AlbeVioLocalDataSource localAlbeVioDataSource) {
    return new LibraryRepository(context, bookDao, localDataSource, remoteDataSource, localAlbeVioDataSource);
  }

  @Override
  public LibraryRepository get() {
    // Every call queries all five providers and constructs a new repository.
    return newInstance(contextProvider.get(), bookDaoProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), localAlbeVioDataSourceProvider.get());
  }
}
