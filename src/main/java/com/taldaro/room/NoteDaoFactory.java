/*
 * Provides an AnswerNoteDao for injection: each get() fetches a SpindleDatabase from the provider
 * and passes it, with the stored DatabaseModule, to provideNoteDao.
 */
package com.taldaro.room;

import com.taldaro.room.dao.note.AnswerNoteDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NoteDaoFactory implements Factory<AnswerNoteDao> {
  private final DatabaseModule module;

  private final Provider<SpindleDatabase> databaseProvider;

  public NoteDaoFactory(DatabaseModule module, Provider<SpindleDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnswerNoteDao get() {
    // No result is kept; a later call repeats the whole lookup.
    return provideNoteDao(module, databaseProvider.get());
  }

  public static NoteDaoFactory create(DatabaseModule module,
      Provider<SpindleDatabase> databaseProvider) {
    return new NoteDaoFactory(module, databaseProvider);
  }

  public static AnswerNoteDao provideNoteDao(DatabaseModule instance, SpindleDatabase database) {
    // The DAO comes from the module's provideNoteAnswerDao; this method only adds the non-null
    // check, which throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNoteAnswerDao(database));
  }
}
