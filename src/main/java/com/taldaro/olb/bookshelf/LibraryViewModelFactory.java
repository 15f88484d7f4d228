/*
 * Builds a new BookshelfViewModel on every get() from seven providers. They supply the
 * Application, the reading-statement sync use case, the reading-stats use case, the latest-stats
 * diary use case, the pending-statement check, the after-reading use case and the
 * reading-engagement DAO. get() reads them in that order and passes them positionally to
 * newInstance, which only calls the constructor.
 */
package com.taldaro.olb.bookshelf;

import android.app.Application;

import com.cyvenex.database.dao.ReadingEngagementDao;
import com.taldaro.gradebook.usecase.CheckPendingStatementUsecase;
import com.taldaro.olb.bookshelf.usecase.AfterReadingUsecase;
import com.taldaro.olb.bookshelf.usecase.SyncReadingStatementAndUserDataUsecase;
import com.taldaro.olb.diary.usecase.FetchLatestAlbeVioStatsUsecase;
import com.taldaro.olb.diary.usecase.FetchReadingStatsUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryViewModelFactory implements Factory<BookshelfViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SyncReadingStatementAndUserDataUsecase> usecaseProvider;

  /**
   * Named repositoryProvider but supplies FetchReadingStatsUsecase. The other provider names
   * likewise don't match their types (databaseProvider yields a ReadingEngagementDao), so wire by
   * declared type, not by name.
   */
  private final Provider<FetchReadingStatsUsecase> repositoryProvider;

  private final Provider<FetchLatestAlbeVioStatsUsecase> diaryUsecaseProvider;

  private final Provider<CheckPendingStatementUsecase> gradebookUsecaseProvider;

  private final Provider<AfterReadingUsecase> bookshelfUsecaseProvider;

  private final Provider<ReadingEngagementDao> databaseProvider;

  public LibraryViewModelFactory(Provider<Application> applicationProvider,
      Provider<SyncReadingStatementAndUserDataUsecase> usecaseProvider,
      Provider<FetchReadingStatsUsecase> repositoryProvider,
      Provider<FetchLatestAlbeVioStatsUsecase> diaryUsecaseProvider,
      Provider<CheckPendingStatementUsecase> gradebookUsecaseProvider,
      Provider<AfterReadingUsecase> bookshelfUsecaseProvider,
      Provider<ReadingEngagementDao> databaseProvider) {
    this.applicationProvider = applicationProvider;
    this.usecaseProvider = usecaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.diaryUsecaseProvider = diaryUsecaseProvider;
    this.gradebookUsecaseProvider = gradebookUsecaseProvider;
    this.bookshelfUsecaseProvider = bookshelfUsecaseProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookshelfViewModel get() {
    // All seven parameter types differ, so a reordering mistake here or in newInstance fails to
    // compile rather than silently swapping values.
    return newInstance(applicationProvider.get(), usecaseProvider.get(), repositoryProvider.get(), diaryUsecaseProvider.get(), gradebookUsecaseProvider.get(), bookshelfUsecaseProvider.get(), databaseProvider.get());
  }

  /**
   * Equivalent to the constructor; each call makes a separate factory over the same providers.
   */
  public static LibraryViewModelFactory create(Provider<Application> applicationProvider,
      Provider<SyncReadingStatementAndUserDataUsecase> usecaseProvider,
      Provider<FetchReadingStatsUsecase> repositoryProvider,
      Provider<FetchLatestAlbeVioStatsUsecase> diaryUsecaseProvider,
      Provider<CheckPendingStatementUsecase> gradebookUsecaseProvider,
      Provider<AfterReadingUsecase> bookshelfUsecaseProvider,
      Provider<ReadingEngagementDao> databaseProvider) {
    return new LibraryViewModelFactory(applicationProvider, usecaseProvider, repositoryProvider, diaryUsecaseProvider, gradebookUsecaseProvider, bookshelfUsecaseProvider, databaseProvider);
  }

  /**
   * Lets a caller build the view model directly from values in hand, bypassing the providers.
   */
  public static BookshelfViewModel newInstance(Application application,
      SyncReadingStatementAndUserDataUsecase usecase, FetchReadingStatsUsecase repository,
      FetchLatestAlbeVioStatsUsecase diaryUsecase, CheckPendingStatementUsecase gradebookUsecase,
      AfterReadingUsecase bookshelfUsecase, ReadingEngagementDao database) {
    return new BookshelfViewModel(application, usecase, repository, diaryUsecase, gradebookUsecase, bookshelfUsecase, database);
  }
}
