/*
 * Supplies the DrawingDao for injection: get() resolves a SpindleDatabase through the provider and
 * forwards it, with the stored DatabaseModule, to provideDrawingDao.
 */
package com.taldaro.room;

import com.taldaro.room.dao.DrawingDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DrawingDaoFactory implements Factory<DrawingDao> {
  private final DatabaseModule module;

  private final Provider<SpindleDatabase> databaseProvider;

  public DrawingDaoFactory(DatabaseModule module, Provider<SpindleDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DrawingDao get() {
    // Nothing is cached; each call repeats the whole lookup.
    return provideDrawingDao(module, databaseProvider.get());
  }

  public static DrawingDaoFactory create(DatabaseModule module,
      Provider<SpindleDatabase> databaseProvider) {
    return new DrawingDaoFactory(module, databaseProvider);
  }

  /**
   * Delegates to the module's provideDrawingDao and passes its result through
   * checkNotNullFromProvides, which throws a NullPointerException on null rather than returning
   * it.
   */
  public static DrawingDao provideDrawingDao(DatabaseModule instance, SpindleDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDrawingDao(database));
  }
}
