/*
 * Dagger factory that builds FlushPendingReadersStatementsUsecase from a
 * SubmitReadingEngagementUsecase and a ReadingEngagementDao. get() resolves both providers, use
 * case first and DAO second. It then calls newInstance, which passes them to the constructor in
 * that order. No instance is kept between calls.
 */
package com.taldaro.olb.diary.usecase;

import com.cyvenex.database.dao.ReadingEngagementDao;
import com.taldaro.engagement.usecase.SubmitReadingEngagementUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EngagementDiaryUseCaseFactory implements Factory<FlushPendingReadersStatementsUsecase> {
  /**
   * Supplies the submission use case, which is handed first to the constructor.
   */
  private final Provider<SubmitReadingEngagementUsecase> engagementUseCaseProvider;

  /**
   * Supplies the ReadingEngagementDao, which is passed second.
   */
  private final Provider<ReadingEngagementDao> databaseDaoProvider;

  public EngagementDiaryUseCaseFactory(Provider<SubmitReadingEngagementUsecase> engagementUseCaseProvider,
      Provider<ReadingEngagementDao> databaseDaoProvider) {
    this.engagementUseCaseProvider = engagementUseCaseProvider;
    this.databaseDaoProvider = databaseDaoProvider;
  }

  public static EngagementDiaryUseCaseFactory create(
      Provider<SubmitReadingEngagementUsecase> engagementUseCaseProvider,
      Provider<ReadingEngagementDao> databaseDaoProvider) {
    return new EngagementDiaryUseCaseFactory(engagementUseCaseProvider, databaseDaoProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and want no provider lookup.
   */
  public static FlushPendingReadersStatementsUsecase newInstance(
      SubmitReadingEngagementUsecase submitEngagementUsecase,
      ReadingEngagementDao readingEngagementDao) {
    return new FlushPendingReadersStatementsUsecase(submitEngagementUsecase, readingEngagementDao);
  }

  @Override
  public FlushPendingReadersStatementsUsecase get() {
    // Both providers are queried on every call, and an exception from either propagates out of
    // get().
    return newInstance(engagementUseCaseProvider.get(), databaseDaoProvider.get());
  }
}
