/*
 * Creates the SpindleDatabase for injection from a Context supplied under the application-context
 * qualifier, passing it with the stored DatabaseModule to provideDatabase, which throws a
 * NullPointerException if the module returns null.
 */
package com.taldaro.room;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseFactory implements Factory<SpindleDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpindleDatabase get() {
    // The context is fetched from its provider on every call and the module is asked again, since
    // this class holds no built database.
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static SpindleDatabase provideDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
