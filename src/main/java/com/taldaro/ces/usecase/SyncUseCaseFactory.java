/*
 * Supplies ProductRegisterUsecase objects built from a UserRepository and a ProductRepository.
 * get() reads both providers on each call and passes them to newInstance, which runs the use case
 * constructor; create() only wraps the providers. The qualifier metadata is empty, so neither
 * input is bound under a qualifier.
 */
package com.taldaro.ces.usecase;

import com.taldaro.ces.repository.ProductRepository;
import com.taldaro.ces.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SyncUseCaseFactory implements Factory<ProductRegisterUsecase> {
  /**
   * This provider supplies the UserRepository, and storeProvider supplies the ProductRepository.
   */
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ProductRepository> storeProvider;

  public SyncUseCaseFactory(Provider<UserRepository> repositoryProvider,
      Provider<ProductRepository> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ProductRegisterUsecase get() {
    // Argument order follows the ProductRegisterUsecase constructor: user repository first, then
    // product repository.
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static SyncUseCaseFactory create(Provider<UserRepository> repositoryProvider,
      Provider<ProductRepository> storeProvider) {
    return new SyncUseCaseFactory(repositoryProvider, storeProvider);
  }

  public static ProductRegisterUsecase newInstance(UserRepository repository,
      ProductRepository store) {
    return new ProductRegisterUsecase(repository, store);
  }
}
