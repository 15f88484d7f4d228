/*
 * Supplies the ExerciseSubmitCountDao binding under singleton scope. Each get() call fetches the
 * ViewerDatabase from the injected provider, then hands it and the module to the static provide
 * method. That method obtains the DAO from a module method and null-checks it. create() only wraps
 * the constructor, and the static provide method needs no factory instance.
 */
package com.cyvenex.database;

import com.cyvenex.database.dao.ExerciseSubmitCountDao;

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
public final class ExerciseSubmitCountDaoFactory implements Factory<ExerciseSubmitCountDao> {
  private final ViewerDatabaseModule module;

  private final Provider<ViewerDatabase> databaseProvider;

  public ExerciseSubmitCountDaoFactory(ViewerDatabaseModule module,
      Provider<ViewerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExerciseSubmitCountDao get() {
    return provideExerciseSubmitCountDao(module, databaseProvider.get());
  }

  public static ExerciseSubmitCountDaoFactory create(ViewerDatabaseModule module,
      Provider<ViewerDatabase> databaseProvider) {
    return new ExerciseSubmitCountDaoFactory(module, databaseProvider);
  }

  public static ExerciseSubmitCountDao provideExerciseSubmitCountDao(ViewerDatabaseModule instance,
      ViewerDatabase database) {
    // A null from the module becomes a NullPointerException here rather than a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideLibraryDao(database));
  }
}
