/*
 * Supplies PostPurchaseProcessor instances from a Context provider and a
 * RegisterPurchasedProductUsecase provider. create() stores both providers, and get() takes one
 * value from each and passes them to newInstance().
 */
package com.taldaro.olb.bookshop.billing;

import android.content.Context;

import com.taldaro.olb.bookshop.usecase.RegisterPurchasedProductUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class PurchaseManagerFactory implements Factory<PostPurchaseProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<RegisterPurchasedProductUsecase> useCaseProvider;

  public PurchaseManagerFactory(Provider<Context> contextProvider,
      Provider<RegisterPurchasedProductUsecase> useCaseProvider) {
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PostPurchaseProcessor get() {
    return newInstance(contextProvider.get(), useCaseProvider.get());
  }

  public static PurchaseManagerFactory create(Provider<Context> contextProvider,
      Provider<RegisterPurchasedProductUsecase> useCaseProvider) {
    return new PurchaseManagerFactory(contextProvider, useCaseProvider);
  }

  public static PostPurchaseProcessor newInstance(Context context,
      RegisterPurchasedProductUsecase useCase) {
    // The argument order follows PostPurchaseProcessor's constructor: context first, then the use
    // case.
    return new PostPurchaseProcessor(context, useCase);
  }
}
