/*
 * Dagger factory that builds FetchReadingStatsUsecase from one AlbeVioRepository. get() resolves
 * the stored provider and passes the repository to newInstance, which calls the use case
 * constructor. create only wraps a provider in a new factory.
 */
package com.taldaro.olb.diary.usecase;

import com.cyvenex.data.albevio.repository.AlbeVioRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AlbeVioUseCaseFactory implements Factory<FetchReadingStatsUsecase> {
  private final Provider<AlbeVioRepository> albeVioRepositoryProvider;

  public AlbeVioUseCaseFactory(Provider<AlbeVioRepository> albeVioRepositoryProvider) {
    this.albeVioRepositoryProvider = albeVioRepositoryProvider;
  }

  public static AlbeVioUseCaseFactory create(
      Provider<AlbeVioRepository> albeVioRepositoryProvider) {
    return new AlbeVioUseCaseFactory(albeVioRepositoryProvider);
  }

  public static FetchReadingStatsUsecase newInstance(
      AlbeVioRepository albeVioRepository) {
    return new FetchReadingStatsUsecase(albeVioRepository);
  }

  @Override
  public FetchReadingStatsUsecase get() {
    // The provider is asked on every call and nothing is cached here, so each get() builds a new
    // use case.
    return newInstance(albeVioRepositoryProvider.get());
  }
}
