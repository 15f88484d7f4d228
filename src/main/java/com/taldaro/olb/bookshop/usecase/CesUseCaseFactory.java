/*
 * Dagger factory for RegisterPurchasedProductUsecase. Each get() pulls an ApiTokenProvider and a
 * ProductRepository from their providers and hands them to the use case constructor through
 * newInstance.
 */
package com.taldaro.olb.bookshop.usecase;

import com.taldaro.ces.repository.ProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import token.ApiTokenProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CesUseCaseFactory implements Factory<RegisterPurchasedProductUsecase> {
  /**
   * Despite the field name, this supplies an ApiTokenProvider, which becomes the first constructor
   * argument of the use case.
   */
  private final Provider<ApiTokenProvider> libraryRepositoryProvider;

  private final Provider<ProductRepository> cesRepositoryProvider;

  public CesUseCaseFactory(Provider<ApiTokenProvider> libraryRepositoryProvider,
      Provider<ProductRepository> cesRepositoryProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.cesRepositoryProvider = cesRepositoryProvider;
  }

  @Override
  public RegisterPurchasedProductUsecase get() {
    // The token provider comes first and the product repository second, the same order newInstance
    // and the constructor expect.
    return newInstance(libraryRepositoryProvider.get(), cesRepositoryProvider.get());
  }

  public static CesUseCaseFactory create(Provider<ApiTokenProvider> libraryRepositoryProvider,
      Provider<ProductRepository> cesRepositoryProvider) {
    return new CesUseCaseFactory(libraryRepositoryProvider, cesRepositoryProvider);
  }

  /**
   * Usable without Provider wrappers; both arguments go to the constructor unchanged.
   */
  public static RegisterPurchasedProductUsecase newInstance(ApiTokenProvider libraryRepository,
      ProductRepository cesRepository) {
    return new RegisterPurchasedProductUsecase(libraryRepository, cesRepository);
  }
}
