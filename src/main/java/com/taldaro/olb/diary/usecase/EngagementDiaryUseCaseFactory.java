package com.taldaro.olb.diary.usecase;

import com.cyvenex.database.dao.ReadingEngagementDao;
import com.taldaro.engagement.usecase.SubmitReadingEngagementUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.InstanceProvider;

/**
 * Wires the submit use case and the engagement DAO into the flush use case.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EngagementDiaryUseCaseFactory implements Factory<FlushPendingReadersStatementsUsecase> {
  private final InstanceProvider<SubmitReadingEngagementUsecase> engagementUseCaseProvider;

  private final InstanceProvider<ReadingEngagementDao> databaseDaoProvider;

  public EngagementDiaryUseCaseFactory(InstanceProvider<SubmitReadingEngagementUsecase> engagementUseCaseProvider,
      InstanceProvider<ReadingEngagementDao> databaseDaoProvider) {
    this.engagementUseCaseProvider = engagementUseCaseProvider;
    this.databaseDaoProvider = databaseDaoProvider;
  }

  public static EngagementDiaryUseCaseFactory create(
      InstanceProvider<SubmitReadingEngagementUsecase> engagementUseCaseProvider,
      InstanceProvider<ReadingEngagementDao> databaseDaoProvider) {
    return new EngagementDiaryUseCaseFactory(engagementUseCaseProvider, databaseDaoProvider);
  }

  public static FlushPendingReadersStatementsUsecase newInstance(
      SubmitReadingEngagementUsecase submitEngagementUsecase,
      ReadingEngagementDao readingEngagementDao) {
    // The submit use case comes first and the DAO second, matching the flush use case constructor.
    return new FlushPendingReadersStatementsUsecase(submitEngagementUsecase, readingEngagementDao);
  }

  @Override
  public FlushPendingReadersStatementsUsecase get() {
    return newInstance(engagementUseCaseProvider.get(), databaseDaoProvider.get());
  }
}
