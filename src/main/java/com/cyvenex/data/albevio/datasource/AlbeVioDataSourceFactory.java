/*
 * Supplies AlbeVioLocalDataSource instances to Dagger: get() resolves a Context from the injected
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package com.cyvenex.data.albevio.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() builds a new AlbeVioLocalDataSource from the Context provider, which is
 * qualified as the application context.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AlbeVioDataSourceFactory implements Factory<AlbeVioLocalDataSource> {
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Stores the provider without resolving it, so the Context is looked up only when get() runs.
   */
  public AlbeVioDataSourceFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AlbeVioDataSourceFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AlbeVioDataSourceFactory(contextProvider);
  }

  /**
   * Lets callers build the data source from a Context they already hold, without going through the
   * provider.
   */
  public static AlbeVioLocalDataSource newInstance(Context context) {
    return new AlbeVioLocalDataSource(context);
  }

  @Override
  public AlbeVioLocalDataSource get() {
    return newInstance(contextProvider.get());
  }
}
