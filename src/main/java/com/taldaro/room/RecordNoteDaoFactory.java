/*
 * Provides the RecordNoteDao for injection by fetching a SpindleDatabase from the provider on each
 * get() and passing it, with the stored DatabaseModule, to provideRecordNoteDao.
 */
package com.taldaro.room;

import com.taldaro.room.dao.note.RecordNoteDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecordNoteDaoFactory implements Factory<RecordNoteDao> {
  private final DatabaseModule module;

  private final Provider<SpindleDatabase> databaseProvider;

  public RecordNoteDaoFactory(DatabaseModule module, Provider<SpindleDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecordNoteDao get() {
    return provideRecordNoteDao(module, databaseProvider.get());
  }

  public static RecordNoteDaoFactory create(DatabaseModule module,
      Provider<SpindleDatabase> databaseProvider) {
    // Only wraps the arguments; neither the module nor the provider is called yet.
    return new RecordNoteDaoFactory(module, databaseProvider);
  }

  public static RecordNoteDao provideRecordNoteDao(DatabaseModule instance,
      SpindleDatabase database) {
    // The DAO is whatever the module's provideNoteBookmarkDao returns for this database;
    // checkNotNullFromProvides throws a NullPointerException if that is null.
    return Preconditions.checkNotNullFromProvides(instance.provideNoteBookmarkDao(database));
  }
}
