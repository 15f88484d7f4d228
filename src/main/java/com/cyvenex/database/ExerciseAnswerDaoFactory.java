/*
 * Dagger factory that hands out the ExerciseAnswerDao for a singleton-scoped binding. Each get()
 * call resolves the ViewerDatabase through its provider and passes it, with the module, to the
 * static provide method. That method asks a module method for the DAO. The static form can also be
 * called without a factory instance.
 */
package com.cyvenex.database;

import com.cyvenex.database.dao.ExerciseAnswerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExerciseAnswerDaoFactory implements Factory<ExerciseAnswerDao> {
  private final ViewerDatabaseModule module;

  private final Provider<ViewerDatabase> databaseProvider;

  public ExerciseAnswerDaoFactory(ViewerDatabaseModule module,
      Provider<ViewerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExerciseAnswerDao get() {
    return provideExerciseAnswerDao(module, databaseProvider.get());
  }

  public static ExerciseAnswerDaoFactory create(ViewerDatabaseModule module,
      Provider<ViewerDatabase> databaseProvider) {
    return new ExerciseAnswerDaoFactory(module, databaseProvider);
  }

  public static ExerciseAnswerDao provideExerciseAnswerDao(ViewerDatabaseModule instance,
      ViewerDatabase database) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookDao(database));
  }
}
