/*
 * Builds LibraryLocalDataSource objects from an Android Context, which the qualifier metadata
 * marks as the application context. get() asks the provider for that context and constructs a new
 * data source on every call; newInstance() does the same from a context the caller already holds.
 */
package com.cyvenex.data.library.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LibraryLocalDataSourceFactory implements Factory<LibraryLocalDataSource> {
  private final Provider<Context> contextProvider;

  public LibraryLocalDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LibraryLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static LibraryLocalDataSourceFactory create(Provider<Context> contextProvider) {
    return new LibraryLocalDataSourceFactory(contextProvider);
  }

  public static LibraryLocalDataSource newInstance(Context context) {
    return new LibraryLocalDataSource(context);
  }
}
