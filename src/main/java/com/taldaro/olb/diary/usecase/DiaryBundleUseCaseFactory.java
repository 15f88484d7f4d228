/*
 * Dagger factory that builds FetchAlbeVioBookStatsUsecase from a UserRepository, a
 * LibraryRepository and an AlbeVioRepository. The three providers are fixed at construction. get()
 * resolves them in turn and forwards the results to newInstance, which calls the use case
 * constructor with the same argument order. The factory caches no instance.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DiaryBundleUseCaseFactory implements Factory<FetchAlbeVioBookStatsUsecase> {
  /**
   * cesRepositoryProvider is the source of the UserRepository that goes first to the use case
   * constructor.
   */
  private final Provider<UserRepository> cesRepositoryProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<AlbeVioRepository> albeVioRepositoryProvider;

  public DiaryBundleUseCaseFactory(Provider<UserRepository> cesRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<AlbeVioRepository> albeVioRepositoryProvider) {
    this.cesRepositoryProvider = cesRepositoryProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.albeVioRepositoryProvider = albeVioRepositoryProvider;
  }

  public static DiaryBundleUseCaseFactory create(Provider<UserRepository> cesRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<AlbeVioRepository> albeVioRepositoryProvider) {
    return new DiaryBundleUseCaseFactory(cesRepositoryProvider, libraryRepositoryProvider, albeVioRepositoryProvider);
  }

  /**
   * Builds the use case from repositories that are already resolved, without touching the
   * providers.
   */
  public static FetchAlbeVioBookStatsUsecase newInstance(UserRepository cesRepository,
      LibraryRepository libraryRepository, AlbeVioRepository albeVioRepository) {
    return new FetchAlbeVioBookStatsUsecase(cesRepository, libraryRepository, albeVioRepository);
  }

  @Override
  public FetchAlbeVioBookStatsUsecase get() {
    // Java evaluates these arguments left to right on every call, so if the UserRepository
    // provider throws, the other two providers are never asked.
    return newInstance(cesRepositoryProvider.get(), libraryRepositoryProvider.get(), albeVioRepositoryProvider.get());
  }
}
