/*
 * Supplies ProductRepository objects to the dependency injector from a coroutine dispatcher and a
 * CesProductRepository store. get() reads both providers on each call and passes them to
 * newInstance, which runs the ProductRepository constructor. create() only wraps the providers.
 * The recorded IoDispatcher qualifier means the dispatcher binding must exist under that
 * qualifier.
 */
package com.taldaro.ces.repository;

import ces.repo.CesProductRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.taldaro.di.IoDispatcher")
@DaggerGenerated
public final class BookmarkRepositoryFactory implements Factory<ProductRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CesProductRepository> storeProvider;

  public BookmarkRepositoryFactory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CesProductRepository> storeProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ProductRepository get() {
    // Providers are read on every call, so no ProductRepository is cached here.
    return newInstance(dispatcherProvider.get(), storeProvider.get());
  }

  public static BookmarkRepositoryFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CesProductRepository> storeProvider) {
    return new BookmarkRepositoryFactory(dispatcherProvider, storeProvider);
  }

  public static ProductRepository newInstance(CoroutineDispatcher dispatcher,
      CesProductRepository store) {
    return new ProductRepository(dispatcher, store);
  }
}
