/*
 * Dagger factory for RevealStatementDao, drawn from the viewer database. The module and a
 * ViewerDatabase provider are stored at construction. get() resolves the database only when called
 * and passes it to the static provide method, which asks the module for the DAO.
 */
package com.cyvenex.database;

import com.cyvenex.database.dao.RevealStatementDao;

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
public final class ViewerDaoFactory implements Factory<RevealStatementDao> {
  private final ViewerDatabaseModule module;

  private final Provider<ViewerDatabase> databaseProvider;

  public ViewerDaoFactory(ViewerDatabaseModule module, Provider<ViewerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RevealStatementDao get() {
    return provideViewerDao(module, databaseProvider.get());
  }

  public static ViewerDaoFactory create(ViewerDatabaseModule module,
      Provider<ViewerDatabase> databaseProvider) {
    return new ViewerDaoFactory(module, databaseProvider);
  }

  public static RevealStatementDao provideViewerDao(ViewerDatabaseModule instance,
      ViewerDatabase database) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, keeping the
    // binding non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideAlbeVioDao(database));
  }
}
