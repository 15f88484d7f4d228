/*
 * Supplies BookDao instances for injection by handing the SpindleDatabase from its provider,
 * together with the stored DatabaseModule, to provideBookDao, which returns the module's result
 * after a non-null check.
 */
package com.taldaro.room;

import com.taldaro.room.dao.BookDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BookDaoFactory implements Factory<BookDao> {
  private final DatabaseModule module;

  private final Provider<SpindleDatabase> databaseProvider;

  public BookDaoFactory(DatabaseModule module, Provider<SpindleDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookDao get() {
    return provideBookDao(module, databaseProvider.get());
  }

  public static BookDaoFactory create(DatabaseModule module,
      Provider<SpindleDatabase> databaseProvider) {
    return new BookDaoFactory(module, databaseProvider);
  }

  /**
   * Being static, it can be called with an explicit module and database without a factory
   * instance; a null result from the module throws a NullPointerException.
   */
  public static BookDao provideBookDao(DatabaseModule instance, SpindleDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookDao(database));
  }
}
