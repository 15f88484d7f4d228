/*
 * Supplies the ExerciseDao for injection by taking a SpindleDatabase from its provider on each
 * get() and having the stored DatabaseModule build the DAO from it.
 */
package com.taldaro.room;

import com.taldaro.room.dao.ExerciseDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExerciseDaoFactory implements Factory<ExerciseDao> {
  private final DatabaseModule module;

  /**
   * Resolved on each get(), not at construction.
   */
  private final Provider<SpindleDatabase> databaseProvider;

  public ExerciseDaoFactory(DatabaseModule module, Provider<SpindleDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExerciseDao get() {
    return provideExerciseDao(module, databaseProvider.get());
  }

  public static ExerciseDaoFactory create(DatabaseModule module,
      Provider<SpindleDatabase> databaseProvider) {
    return new ExerciseDaoFactory(module, databaseProvider);
  }

  public static ExerciseDao provideExerciseDao(DatabaseModule instance, SpindleDatabase database) {
    // checkNotNullFromProvides turns a null from the module's provideExerciseDao into a
    // NullPointerException, so the returned DAO is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideExerciseDao(database));
  }
}
