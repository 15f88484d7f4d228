/*
 * Builds BookshopLocalDataSource objects from an Android Context supplied by a provider, which the
 * qualifier metadata marks as the application context. Each get() call asks the provider for the
 * context and constructs a new data source with it.
 */
package com.cyvenex.data.bookshop.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BookshopLocalDataSourceFactory implements Factory<BookshopLocalDataSource> {
  private final Provider<Context> contextProvider;

  public BookshopLocalDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BookshopLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static BookshopLocalDataSourceFactory create(Provider<Context> contextProvider) {
    return new BookshopLocalDataSourceFactory(contextProvider);
  }

  /**
   * Direct construction path for callers that already hold a context; no provider is involved.
   */
  public static BookshopLocalDataSource newInstance(Context context) {
    return new BookshopLocalDataSource(context);
  }
}
