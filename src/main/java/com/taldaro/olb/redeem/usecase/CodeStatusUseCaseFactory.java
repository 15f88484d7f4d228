/*
 * Supplies RedeemCodeUsecase instances to Dagger. get pulls a ProductRepository from the stored
 * provider and passes it to newInstance, which builds the use case. The class carries singleton
 * scope metadata, but get itself does no caching and constructs a new object each time it is
 * called.
 */
package com.taldaro.olb.redeem.usecase;

import com.taldaro.ces.repository.ProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CodeStatusUseCaseFactory implements Factory<RedeemCodeUsecase> {
  /**
   * The repository is resolved through this provider only when get runs, not when the factory is
   * constructed.
   */
  private final Provider<ProductRepository> repositoryProvider;

  public CodeStatusUseCaseFactory(Provider<ProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RedeemCodeUsecase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CodeStatusUseCaseFactory create(Provider<ProductRepository> repositoryProvider) {
    return new CodeStatusUseCaseFactory(repositoryProvider);
  }

  public static RedeemCodeUsecase newInstance(ProductRepository repository) {
    return new RedeemCodeUsecase(repository);
  }
}
