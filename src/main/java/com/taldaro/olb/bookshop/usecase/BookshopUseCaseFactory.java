/*
 * Dagger factory that builds a FetchBookshopProductsUsecase from a BookshopRepository and a
 * BookDao. The singleton scope is recorded only as metadata, and this class keeps no instance
 * between calls.
 */
package com.taldaro.olb.bookshop.usecase;

import com.cyvenex.data.bookshop.repository.BookshopRepository;
import com.taldaro.room.dao.BookDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BookshopUseCaseFactory implements Factory<FetchBookshopProductsUsecase> {
  private final Provider<BookshopRepository> bookRepositoryProvider;

  private final Provider<BookDao> daoProvider;

  public BookshopUseCaseFactory(Provider<BookshopRepository> bookRepositoryProvider,
      Provider<BookDao> daoProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public FetchBookshopProductsUsecase get() {
    // Each call takes fresh values from both providers and goes through newInstance, so
    // construction through providers and direct construction share one path.
    return newInstance(bookRepositoryProvider.get(), daoProvider.get());
  }

  public static BookshopUseCaseFactory create(Provider<BookshopRepository> bookRepositoryProvider,
      Provider<BookDao> daoProvider) {
    return new BookshopUseCaseFactory(bookRepositoryProvider, daoProvider);
  }

  /**
   * Direct construction without providers; the repository is passed first and the DAO second,
   * matching the use case constructor.
   */
  public static FetchBookshopProductsUsecase newInstance(BookshopRepository bookRepository,
      BookDao dao) {
    return new FetchBookshopProductsUsecase(bookRepository, dao);
  }
}
