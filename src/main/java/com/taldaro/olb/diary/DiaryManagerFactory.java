/*
 * Dagger factory for AlbeVioViewModel. It gathers the application Context and five use cases:
 * reading stats, latest AlbeVio stats, flushing pending readers statements, flushing pending
 * exercise statements, and hiding AlbeVio. get() takes a fresh value from each of the six
 * providers on every call and routes them through newInstance, so this class never holds a view
 * model of its own.
 */
package com.taldaro.olb.diary;

import android.content.Context;

import com.taldaro.gradebook.usecase.FlushPendingExerciseStatementsUsecase;
import com.taldaro.olb.diary.usecase.FetchLatestAlbeVioStatsUsecase;
import com.taldaro.olb.diary.usecase.FetchReadingStatsUsecase;
import com.taldaro.olb.diary.usecase.FlushPendingReadersStatementsUsecase;
import com.taldaro.olb.diary.usecase.HideAlbeVioUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DiaryManagerFactory implements Factory<AlbeVioViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Despite the field name, this yields a FetchReadingStatsUsecase, the second constructor
   * argument.
   */
  private final Provider<FetchReadingStatsUsecase> progressUseCaseProvider;

  /**
   * Supplies FetchLatestAlbeVioStatsUsecase, the third constructor argument, whatever the field
   * name suggests.
   */
  private final Provider<FetchLatestAlbeVioStatsUsecase> lessonUseCaseProvider;

  /**
   * Supplies FlushPendingReadersStatementsUsecase, passed fourth.
   */
  private final Provider<FlushPendingReadersStatementsUsecase> reportUseCaseProvider;

  /**
   * Supplies FlushPendingExerciseStatementsUsecase from the gradebook package, passed fifth.
   */
  private final Provider<FlushPendingExerciseStatementsUsecase> gradebookUseCaseProvider;

  /**
   * Supplies HideAlbeVioUsecase, the last constructor argument.
   */
  private final Provider<HideAlbeVioUsecase> summaryUseCaseProvider;

  public DiaryManagerFactory(Provider<Context> contextProvider,
      Provider<FetchReadingStatsUsecase> progressUseCaseProvider,
      Provider<FetchLatestAlbeVioStatsUsecase> lessonUseCaseProvider,
      Provider<FlushPendingReadersStatementsUsecase> reportUseCaseProvider,
      Provider<FlushPendingExerciseStatementsUsecase> gradebookUseCaseProvider,
      Provider<HideAlbeVioUsecase> summaryUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.progressUseCaseProvider = progressUseCaseProvider;
    this.lessonUseCaseProvider = lessonUseCaseProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.gradebookUseCaseProvider = gradebookUseCaseProvider;
    this.summaryUseCaseProvider = summaryUseCaseProvider;
  }

  @Override
  public AlbeVioViewModel get() {
    // All six providers are called in field order on each call, so every call builds a new
    // AlbeVioViewModel from whatever instances the providers hand back.
    return newInstance(contextProvider.get(), progressUseCaseProvider.get(), lessonUseCaseProvider.get(), reportUseCaseProvider.get(), gradebookUseCaseProvider.get(), summaryUseCaseProvider.get());
  }

  public static DiaryManagerFactory create(Provider<Context> contextProvider,
      Provider<FetchReadingStatsUsecase> progressUseCaseProvider,
      Provider<FetchLatestAlbeVioStatsUsecase> lessonUseCaseProvider,
      Provider<FlushPendingReadersStatementsUsecase> reportUseCaseProvider,
      Provider<FlushPendingExerciseStatementsUsecase> gradebookUseCaseProvider,
      Provider<HideAlbeVioUsecase> summaryUseCaseProvider) {
    // create only stores the providers; nothing is resolved until get() runs.
    return new DiaryManagerFactory(contextProvider, progressUseCaseProvider, lessonUseCaseProvider, reportUseCaseProvider, gradebookUseCaseProvider, summaryUseCaseProvider);
  }

  /**
   * The argument order must match the AlbeVioViewModel constructor exactly; several
   * parameters share no type check beyond their distinct classes.
   */
  public static AlbeVioViewModel newInstance(Context context,
      FetchReadingStatsUsecase progressUseCase,
      FetchLatestAlbeVioStatsUsecase lessonUseCase,
      FlushPendingReadersStatementsUsecase reportUseCase, FlushPendingExerciseStatementsUsecase gradebookUseCase,
      HideAlbeVioUsecase summaryUseCase) {
    // The arguments go straight to the constructor, with no null checks or defaults added here.
    return new AlbeVioViewModel(context, progressUseCase, lessonUseCase, reportUseCase, gradebookUseCase, summaryUseCase);
  }
}
