/*
 * Builds a new CollectionsViewModel on every get() from four providers: the Context, the BookDao,
 * the library-collections use case and the redeem-code use case. get() reads each provider in
 * constructor order and passes the values to newInstance. newInstance only calls the constructor,
 * so it can also build the view model from values already in hand.
 */
package com.taldaro.olb.bookshelf;

import android.content.Context;

import com.taldaro.olb.bookshelf.usecase.FetchLibraryCollectionsUsecase;
import com.taldaro.olb.redeem.usecase.RedeemCodeUsecase;
import com.taldaro.room.dao.BookDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BookshelfUseCaseFactory implements Factory<CollectionsViewModel> {
  /**
   * The ApplicationContext qualifier in the class metadata applies here, the only Context
   * dependency, so the view model receives the application context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BookDao> daoProvider;

  private final Provider<FetchLibraryCollectionsUsecase> usecaseProvider;

  private final Provider<RedeemCodeUsecase> redeemUsecaseProvider;

  public BookshelfUseCaseFactory(Provider<Context> contextProvider, Provider<BookDao> daoProvider,
      Provider<FetchLibraryCollectionsUsecase> usecaseProvider,
      Provider<RedeemCodeUsecase> redeemUsecaseProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.usecaseProvider = usecaseProvider;
    this.redeemUsecaseProvider = redeemUsecaseProvider;
  }

  @Override
  public CollectionsViewModel get() {
    // Every call reads all four providers again and nothing is cached, so two calls yield two
    // separate view models.
    return newInstance(contextProvider.get(), daoProvider.get(), usecaseProvider.get(), redeemUsecaseProvider.get());
  }

  public static BookshelfUseCaseFactory create(Provider<Context> contextProvider,
      Provider<BookDao> daoProvider, Provider<FetchLibraryCollectionsUsecase> usecaseProvider,
      Provider<RedeemCodeUsecase> redeemUsecaseProvider) {
    return new BookshelfUseCaseFactory(contextProvider, daoProvider, usecaseProvider, redeemUsecaseProvider);
  }

  public static CollectionsViewModel newInstance(Context context, BookDao dao,
      FetchLibraryCollectionsUsecase usecase, RedeemCodeUsecase redeemUsecase) {
    return new CollectionsViewModel(context, dao, usecase, redeemUsecase);
  }
}
