package com.taldaro.olb.bookshop.usecase;

import com.cyvenex.data.bookshop.repository.BookshopRepository;
import com.taldaro.room.dao.BookDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import k4.c_2;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BookshopUseCaseFactory implements Factory<FetchBookshopProductsUsecase> {
  private final c_2<BookshopRepository> bookRepositoryProvider;

  private final c_2<BookDao> daoProvider;

  public BookshopUseCaseFactory(c_2<BookshopRepository> bookRepositoryProvider,
      c_2<BookDao> daoProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public FetchBookshopProductsUsecase get() {
    // Both providers are resolved on every call, in constructor argument order, before the use
    // case is constructed.
    return newInstance(bookRepositoryProvider.get(), daoProvider.get());
  }

  /**
   * Static entry point the generated component uses; it only stores the providers and resolves
   * nothing until get().
   */
  public static BookshopUseCaseFactory create(c_2<BookshopRepository> bookRepositoryProvider,
      c_2<BookDao> daoProvider) {
    return new BookshopUseCaseFactory(bookRepositoryProvider, daoProvider);
  }

  public static FetchBookshopProductsUsecase newInstance(BookshopRepository bookRepository,
      BookDao dao) {
    return new FetchBookshopProductsUsecase(bookRepository, dao);
  }
}
