/*
 * Dagger factory that obtains the OLBDatabase from OlbDatabaseModule, passing it the application
 * Context supplied by its provider; the binding is marked singleton-scoped.
 */
package com.cyvenex.database;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class OLBDatabaseFactory implements dagger.internal.Factory<OLBDatabase> {
  private final OlbDatabaseModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public OLBDatabaseFactory(OlbDatabaseModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OLBDatabase get() {
    // Each call asks the module again instead of caching the result, so reuse of one database
    // depends on how the component holds this factory.
    return provideDatabase(module, contextProvider.get());
  }

  public static OLBDatabaseFactory create(OlbDatabaseModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new OLBDatabaseFactory(module, contextProvider);
  }

  /**
   * Static so it can be called without a factory instance; a null from the module makes
   * checkNotNullFromProvides throw a NullPointerException instead of returning.
   */
  public static OLBDatabase provideDatabase(OlbDatabaseModule instance, Context context) {
    // Preconditions.f wraps the module result; the provided database is expected to be non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideOlbDatabase(context));
  }
}
