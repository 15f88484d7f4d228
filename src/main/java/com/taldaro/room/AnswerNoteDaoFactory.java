/*
 * Builds a StickyNoteDao for injection: get() takes a SpindleDatabase from the provider and passes
 * it, with the stored DatabaseModule, to provideAnswerNoteDao, which rejects a null module result
 * with a NullPointerException.
 */
package com.taldaro.room;

import com.taldaro.room.dao.note.StickyNoteDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnswerNoteDaoFactory implements Factory<StickyNoteDao> {
  private final DatabaseModule module;

  private final Provider<SpindleDatabase> databaseProvider;

  public AnswerNoteDaoFactory(DatabaseModule module, Provider<SpindleDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StickyNoteDao get() {
    return provideAnswerNoteDao(module, databaseProvider.get());
  }

  public static AnswerNoteDaoFactory create(DatabaseModule module,
      Provider<SpindleDatabase> databaseProvider) {
    return new AnswerNoteDaoFactory(module, databaseProvider);
  }

  public static StickyNoteDao provideAnswerNoteDao(DatabaseModule instance,
      SpindleDatabase database) {
    // The value returned is whatever the module's provideNoteDrawingDao builds from the database;
    // this factory adds only the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideNoteDrawingDao(database));
  }
}
