/*
 * Dagger factory that builds FetchLatestAlbeVioStatsUsecase from the same three repositories as
 * the bundle factory: UserRepository, LibraryRepository and AlbeVioRepository. The providers are
 * stored once. Each get() resolves them and hands the results to newInstance in constructor order,
 * so the factory holds no built instance between calls.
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
public final class DiaryCombinedUseCaseFactory implements Factory<FetchLatestAlbeVioStatsUsecase> {
  /**
   * Supplies the UserRepository, which is the first constructor argument despite the ces prefix on
   * the field.
   */
  private final Provider<UserRepository> cesRepositoryProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<AlbeVioRepository> albeVioRepositoryProvider;

  public DiaryCombinedUseCaseFactory(Provider<UserRepository> cesRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<AlbeVioRepository> albeVioRepositoryProvider) {
    this.cesRepositoryProvider = cesRepositoryProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.albeVioRepositoryProvider = albeVioRepositoryProvider;
  }

  public static DiaryCombinedUseCaseFactory create(
      Provider<UserRepository> cesRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<AlbeVioRepository> albeVioRepositoryProvider) {
    return new DiaryCombinedUseCaseFactory(cesRepositoryProvider, libraryRepositoryProvider, albeVioRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold all three repositories.
   */
  public static FetchLatestAlbeVioStatsUsecase newInstance(UserRepository cesRepository,
      LibraryRepository libraryRepository, AlbeVioRepository albeVioRepository) {
    return new FetchLatestAlbeVioStatsUsecase(cesRepository, libraryRepository, albeVioRepository);
  }

  @Override
  public FetchLatestAlbeVioStatsUsecase get() {
    // All three providers are resolved on each call. An exception from any provider propagates out
    // of get() before the use case is constructed.
    return newInstance(cesRepositoryProvider.get(), libraryRepositoryProvider.get(), albeVioRepositoryProvider.get());
  }
}
