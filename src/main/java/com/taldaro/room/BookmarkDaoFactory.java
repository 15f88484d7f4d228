/*
 * Produces the BookmarkDao for injection: each get() asks the provider for a SpindleDatabase and
 * passes it, with the stored DatabaseModule, to provideBookmarkDao.
 */
package com.taldaro.room;

import com.taldaro.room.dao.BookmarkDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BookmarkDaoFactory implements Factory<BookmarkDao> {
  private final DatabaseModule module;

  private final Provider<SpindleDatabase> databaseProvider;

  public BookmarkDaoFactory(DatabaseModule module, Provider<SpindleDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookmarkDao get() {
    return provideBookmarkDao(module, databaseProvider.get());
  }

  public static BookmarkDaoFactory create(DatabaseModule module,
      Provider<SpindleDatabase> databaseProvider) {
    return new BookmarkDaoFactory(module, databaseProvider);
  }

  public static BookmarkDao provideBookmarkDao(DatabaseModule instance, SpindleDatabase database) {
    // Returns the module's provideBookmarkDao result unchanged unless it is null, in which case
    // checkNotNullFromProvides throws a NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkDao(database));
  }
}
