/*
 * Provides ReadingEngagementDao under singleton scope, backed by OlbDatabaseModule and an
 * OLBDatabase provider. The factory holds both dependencies. get() resolves the database through
 * the provider only at call time and delegates to the static provide method. As a result, no
 * database is obtained until get() runs.
 */
package com.cyvenex.database;

import com.cyvenex.database.dao.ReadingEngagementDao;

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
public final class ReadingEngagementDaoFactory implements Factory<ReadingEngagementDao> {
  private final OlbDatabaseModule module;

  private final Provider<OLBDatabase> databaseProvider;

  public ReadingEngagementDaoFactory(OlbDatabaseModule module,
      Provider<OLBDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReadingEngagementDao get() {
    return provideReadingEngagementDao(module, databaseProvider.get());
  }

  public static ReadingEngagementDaoFactory create(OlbDatabaseModule module,
      Provider<OLBDatabase> databaseProvider) {
    return new ReadingEngagementDaoFactory(module, databaseProvider);
  }

  public static ReadingEngagementDao provideReadingEngagementDao(OlbDatabaseModule instance,
      OLBDatabase database) {
    // The module method's result is null-checked; a null result throws NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLibraryDao(database));
  }
}
