/*
 * Builds the GameAssetDao for Dagger from the OLB database module, not the viewer one. Each get()
 * call pulls an OLBDatabase from its provider and forwards it, with the module, to the static
 * provide method. That method returns the module's DAO after a null check.
 */
package com.cyvenex.database;

import com.cyvenex.database.dao.GameAssetDao;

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
public final class GameAssetDaoFactory implements Factory<GameAssetDao> {
  private final OlbDatabaseModule module;

  private final Provider<OLBDatabase> databaseProvider;

  public GameAssetDaoFactory(OlbDatabaseModule module,
      Provider<OLBDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GameAssetDao get() {
    return provideGameAssetDao(module, databaseProvider.get());
  }

  public static GameAssetDaoFactory create(OlbDatabaseModule module,
      Provider<OLBDatabase> databaseProvider) {
    return new GameAssetDaoFactory(module, databaseProvider);
  }

  public static GameAssetDao provideGameAssetDao(OlbDatabaseModule instance,
      OLBDatabase database) {
    // Fails with NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookDao(database));
  }
}
