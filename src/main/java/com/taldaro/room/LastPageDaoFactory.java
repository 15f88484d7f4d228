/*
 * Provides the LastPageDao for injection: get() pulls a SpindleDatabase from the provider and
 * passes it, with the stored DatabaseModule, to provideLastPageDao, which returns the module's
 * result.
 */
package com.taldaro.room;

import com.taldaro.room.dao.LastPageDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LastPageDaoFactory implements Factory<LastPageDao> {
  private final DatabaseModule module;

  private final Provider<SpindleDatabase> databaseProvider;

  public LastPageDaoFactory(DatabaseModule module, Provider<SpindleDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LastPageDao get() {
    return provideLastPageDao(module, databaseProvider.get());
  }

  /**
   * Builds a factory over the given module and provider; no database is requested until get() is
   * called.
   */
  public static LastPageDaoFactory create(DatabaseModule module,
      Provider<SpindleDatabase> databaseProvider) {
    return new LastPageDaoFactory(module, databaseProvider);
  }

  public static LastPageDao provideLastPageDao(DatabaseModule instance, SpindleDatabase database) {
    // A null from the module's provideLastPageDao is not passed on; checkNotNullFromProvides
    // throws a NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideLastPageDao(database));
  }
}
