/*
 * Supplies BookshopViewModel instances to the dependency graph. create() keeps three providers,
 * and get() takes one value from each and passes them to newInstance(). No scope is recorded, and
 * get() caches nothing, so each call builds a new view model.
 */
package com.taldaro.olb.bookshop;

import android.content.Context;

import com.taldaro.olb.bookshop.billing.SkuDetailsAggregator;
import com.taldaro.olb.bookshop.usecase.FetchBookshopProductsUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class PurchaseViewModelFactory implements Factory<BookshopViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the SkuDetailsAggregator that becomes the second constructor argument.
   */
  private final Provider<SkuDetailsAggregator> billingClientProvider;

  private final Provider<FetchBookshopProductsUsecase> useCaseProvider;

  public PurchaseViewModelFactory(Provider<Context> contextProvider,
      Provider<SkuDetailsAggregator> billingClientProvider,
      Provider<FetchBookshopProductsUsecase> useCaseProvider) {
    this.contextProvider = contextProvider;
    this.billingClientProvider = billingClientProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BookshopViewModel get() {
    // Providers are asked in constructor order: context, aggregator, use case.
    return newInstance(contextProvider.get(), billingClientProvider.get(), useCaseProvider.get());
  }

  public static PurchaseViewModelFactory create(Provider<Context> contextProvider,
      Provider<SkuDetailsAggregator> billingClientProvider,
      Provider<FetchBookshopProductsUsecase> useCaseProvider) {
    return new PurchaseViewModelFactory(contextProvider, billingClientProvider, useCaseProvider);
  }

  /**
   * Usable without providers when the three dependencies are already built; the argument order
   * follows BookshopViewModel's constructor.
   */
  public static BookshopViewModel newInstance(Context context, SkuDetailsAggregator billingClient,
      FetchBookshopProductsUsecase useCase) {
    return new BookshopViewModel(context, billingClient, useCase);
  }
}
