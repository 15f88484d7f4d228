/*
 * Dagger factory that builds HideAlbeVioUsecase from a UserRepository, a LibraryRepository and an
 * AlbeVioRepository, the same inputs the other diary factories take. Its providers are set once in
 * the constructor. get() resolves them and passes the repositories to newInstance in constructor
 * order, and because nothing is cached each call yields a new use case.
 */
package com.taldaro.olb.diary.usecase;

import com.cyvenex.data.library.repository.LibraryRepository;
import com.cyvenex.data.albevio.repository.AlbeVioRepository;
import com.taldaro.ces.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Despite the Sync name this factory produces HideAlbeVioUsecase.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DiarySyncUseCaseFactory implements Factory<HideAlbeVioUsecase> {
  /**
   * Source of the UserRepository, which is passed first to the HideAlbeVioUsecase constructor.
   */
  private final Provider<UserRepository> cesRepositoryProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<AlbeVioRepository> albeVioRepositoryProvider;

  public DiarySyncUseCaseFactory(Provider<UserRepository> cesRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<AlbeVioRepository> albeVioRepositoryProvider) {
    this.cesRepositoryProvider = cesRepositoryProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.albeVioRepositoryProvider = albeVioRepositoryProvider;
  }

  public static DiarySyncUseCaseFactory create(Provider<UserRepository> cesRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<AlbeVioRepository> albeVioRepositoryProvider) {
    return new DiarySyncUseCaseFactory(cesRepositoryProvider, libraryRepositoryProvider, albeVioRepositoryProvider);
  }

  /**
   * Builds the use case from already-resolved repositories, in the order UserRepository,
   * LibraryRepository, AlbeVioRepository.
   */
  public static HideAlbeVioUsecase newInstance(UserRepository cesRepository,
      LibraryRepository libraryRepository, AlbeVioRepository albeVioRepository) {
    return new HideAlbeVioUsecase(cesRepository, libraryRepository, albeVioRepository);
  }

  @Override
  public HideAlbeVioUsecase get() {
    // Providers are queried left to right on every call, so a throwing first provider keeps the
    // later ones from being resolved.
    return newInstance(cesRepositoryProvider.get(), libraryRepositoryProvider.get(), albeVioRepositoryProvider.get());
  }
}
