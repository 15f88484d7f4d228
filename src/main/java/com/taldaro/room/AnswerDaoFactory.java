/*
 * Builds the AnswerDao for injection: get() pulls a SpindleDatabase from the provider and hands
 * it, with the stored DatabaseModule, to provideAnswerDao, which calls the module and throws a
 * NullPointerException if the module returns null.
 */
package com.taldaro.room;

import com.taldaro.room.dao.AnswerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnswerDaoFactory implements Factory<AnswerDao> {
  private final DatabaseModule module;

  private final Provider<SpindleDatabase> databaseProvider;

  public AnswerDaoFactory(DatabaseModule module, Provider<SpindleDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnswerDao get() {
    // No DAO is cached here; every call fetches the database again and asks the module for a fresh
    // result.
    return provideAnswerDao(module, databaseProvider.get());
  }

  public static AnswerDaoFactory create(DatabaseModule module,
      Provider<SpindleDatabase> databaseProvider) {
    return new AnswerDaoFactory(module, databaseProvider);
  }

  public static AnswerDao provideAnswerDao(DatabaseModule instance, SpindleDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnswerDao(database));
  }
}
