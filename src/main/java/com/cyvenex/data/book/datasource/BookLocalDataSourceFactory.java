/*
 * Dagger factory that creates a LocalBookDataSource straight from its constructor, passing the
 * application Context and a BookDao, with no module involved. get() resolves both providers and
 * builds a new object on every call. The singleton scope metadata means the component is expected
 * to cache that object, since nothing here stores it.
 */
package com.cyvenex.data.book.datasource;

import android.content.Context;

import com.taldaro.room.dao.BookDao;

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
public final class BookLocalDataSourceFactory implements Factory<LocalBookDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<BookDao> bookDaoProvider;

  public BookLocalDataSourceFactory(Provider<Context> contextProvider,
      Provider<BookDao> bookDaoProvider) {
    this.contextProvider = contextProvider;
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public LocalBookDataSource get() {
    return provideBookLocalDataSource(contextProvider.get(), bookDaoProvider.get());
  }

  public static BookLocalDataSourceFactory create(Provider<Context> contextProvider,
      Provider<BookDao> bookDaoProvider) {
    return new BookLocalDataSourceFactory(contextProvider, bookDaoProvider);
  }

  public static LocalBookDataSource provideBookLocalDataSource(Context context, BookDao bookDao) {
    // No null check is needed here because a constructor cannot return null, unlike the module
    // methods the ces factories call.
    return new LocalBookDataSource(context, bookDao);
  }
}
