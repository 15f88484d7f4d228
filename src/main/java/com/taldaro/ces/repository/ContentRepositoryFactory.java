/*
 * Supplies CommonRepository objects to the dependency injector from a coroutine dispatcher and a
 * CesConfigRepository source. get() reads both providers on each call and hands the values to
 * newInstance, which runs the CommonRepository constructor. create() only wraps the providers. The
 * recorded IoDispatcher qualifier means the dispatcher binding must exist under that qualifier.
 */
package com.taldaro.ces.repository;

import ces.repo.CesConfigRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.taldaro.di.IoDispatcher")
@DaggerGenerated
public final class ContentRepositoryFactory implements Factory<CommonRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CesConfigRepository> sourceProvider;

  public ContentRepositoryFactory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CesConfigRepository> sourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CommonRepository get() {
    // Providers are read on every call, so no CommonRepository is cached here.
    return newInstance(dispatcherProvider.get(), sourceProvider.get());
  }

  public static ContentRepositoryFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CesConfigRepository> sourceProvider) {
    return new ContentRepositoryFactory(dispatcherProvider, sourceProvider);
  }

  public static CommonRepository newInstance(CoroutineDispatcher dispatcher,
      CesConfigRepository source) {
    return new CommonRepository(dispatcher, source);
  }
}
