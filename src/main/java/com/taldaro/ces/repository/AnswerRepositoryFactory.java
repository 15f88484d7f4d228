/*
 * Supplies UserRepository objects to the dependency injector. On every call, get() asks each of
 * its four providers for a value and passes them, in constructor order, to newInstance, which runs
 * the UserRepository constructor. create() only wraps the providers, and newInstance can build a
 * repository from plain values without any providers. The class keeps no built repository, so
 * reuse across calls depends on the injector's Singleton scoping rather than on this class.
 */
package com.taldaro.ces.repository;

import ces.repo.UserAccountRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import user.details.CachedUserDetailsRepository;
import user.details.RemoteUserDetailsSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.taldaro.di.IoDispatcher")
@DaggerGenerated
public final class AnswerRepositoryFactory implements Factory<UserRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UserAccountRepository> localProvider;

  /**
   * This provider supplies the RemoteUserDetailsSource; the CachedUserDetailsRepository comes from
   * backupProvider.
   */
  private final Provider<RemoteUserDetailsSource> cacheProvider;

  private final Provider<CachedUserDetailsRepository> backupProvider;

  public AnswerRepositoryFactory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserAccountRepository> localProvider,
      Provider<RemoteUserDetailsSource> cacheProvider,
      Provider<CachedUserDetailsRepository> backupProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.localProvider = localProvider;
    this.cacheProvider = cacheProvider;
    this.backupProvider = backupProvider;
  }

  @Override
  public UserRepository get() {
    // Each get() call fetches fresh values from all four providers.
    return newInstance(dispatcherProvider.get(), localProvider.get(), cacheProvider.get(), backupProvider.get());
  }

  public static AnswerRepositoryFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserAccountRepository> localProvider,
      Provider<RemoteUserDetailsSource> cacheProvider,
      Provider<CachedUserDetailsRepository> backupProvider) {
    return new AnswerRepositoryFactory(dispatcherProvider, localProvider, cacheProvider, backupProvider);
  }

  public static UserRepository newInstance(CoroutineDispatcher dispatcher,
      UserAccountRepository local, RemoteUserDetailsSource cache,
      CachedUserDetailsRepository backup) {
    return new UserRepository(dispatcher, local, cache, backup);
  }
}
