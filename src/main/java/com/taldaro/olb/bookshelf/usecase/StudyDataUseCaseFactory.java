/*
 * Dagger factory that builds SyncReadingStatementAndUserDataUsecase from seven providers: an
 * application Context, two pending statement flush use cases, a pending statement check, a sync
 * repository and two DAOs. create and the constructor store the providers. get resolves each one
 * and passes the values to newInstance, which forwards them positionally to the use case
 * constructor.
 */
package com.taldaro.olb.bookshelf.usecase;

import android.content.Context;

import com.cyvenex.data.sync.repository.SyncRepository;

import com.cyvenex.database.dao.ReadingEngagementDao;

import com.taldaro.gradebook.usecase.CheckPendingStatementUsecase;
import com.taldaro.gradebook.usecase.FlushPendingExerciseStatementsUsecase;

import com.taldaro.olb.diary.usecase.FlushPendingReadersStatementsUsecase;

import com.taldaro.room.dao.BookDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata marks the Context dependency as the ApplicationContext binding, so the
 * use case gets the application Context rather than an activity one.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class StudyDataUseCaseFactory implements Factory<SyncReadingStatementAndUserDataUsecase> {
    /**
     * Provider for the qualified application Context. Holding a provider instead of a Context
     * value defers the lookup until get.
     */
    private final javax.inject.Provider<Context> appContext;

    private final javax.inject.Provider<FlushPendingReadersStatementsUsecase> diaryUseCase;

    private final javax.inject.Provider<FlushPendingExerciseStatementsUsecase> gradebookUseCase;

    private final javax.inject.Provider<CheckPendingStatementUsecase> gradebookAnalytics;

    private final javax.inject.Provider<SyncRepository> syncRepository;

    /**
     * bookDao holds the ReadingEngagementDao provider and roomDao holds the BookDao provider. Keep
     * this pairing when passing them on, because the argument order below depends on it.
     */
    private final javax.inject.Provider<ReadingEngagementDao> bookDao;

    private final javax.inject.Provider<BookDao> roomDao;

    public StudyDataUseCaseFactory(
            javax.inject.Provider<Context> appContext,
            javax.inject.Provider<FlushPendingReadersStatementsUsecase> diaryUseCase,
            javax.inject.Provider<FlushPendingExerciseStatementsUsecase> gradebookUseCase,
            javax.inject.Provider<CheckPendingStatementUsecase> gradebookAnalytics,
            javax.inject.Provider<SyncRepository> syncRepository,
            javax.inject.Provider<ReadingEngagementDao> bookDao,
            javax.inject.Provider<BookDao> roomDao
    ) {
        this.appContext = appContext;
        this.diaryUseCase = diaryUseCase;
        this.gradebookUseCase = gradebookUseCase;
        this.gradebookAnalytics = gradebookAnalytics;
        this.syncRepository = syncRepository;
        this.bookDao = bookDao;
        this.roomDao = roomDao;
    }

    public static StudyDataUseCaseFactory create(
            javax.inject.Provider<Context> appContext,
            javax.inject.Provider<FlushPendingReadersStatementsUsecase> diaryUseCase,
            javax.inject.Provider<FlushPendingExerciseStatementsUsecase> gradebookUseCase,
            javax.inject.Provider<CheckPendingStatementUsecase> gradebookAnalytics,
            javax.inject.Provider<SyncRepository> syncRepository,
            javax.inject.Provider<ReadingEngagementDao> bookDao,
            javax.inject.Provider<BookDao> roomDao
    ) {
        return new StudyDataUseCaseFactory(
                appContext, diaryUseCase, gradebookUseCase, gradebookAnalytics, syncRepository, bookDao, roomDao
        );
    }

    public static SyncReadingStatementAndUserDataUsecase newInstance(
            Context appContext,
            FlushPendingReadersStatementsUsecase diaryUseCase,
            FlushPendingExerciseStatementsUsecase gradebookUseCase,
            CheckPendingStatementUsecase gradebookAnalytics,
            SyncRepository syncRepository,
            ReadingEngagementDao bookDao,
            BookDao roomDao
    ) {
        // The seven arguments go in the same order as the parameters. All their types differ, so
        // swapping two of them fails to compile instead of miswiring.
        return new SyncReadingStatementAndUserDataUsecase(
                appContext, diaryUseCase, gradebookUseCase, gradebookAnalytics, syncRepository, bookDao, roomDao
        );
    }

    @Override
    public SyncReadingStatementAndUserDataUsecase get() {
        // Each call resolves all seven providers in order and builds a new use case. The Singleton
        // scope annotation is only metadata in this class.
        return newInstance(
                appContext.get(), diaryUseCase.get(), gradebookUseCase.get(), gradebookAnalytics.get(),
                syncRepository.get(), bookDao.get(), roomDao.get()
        );
    }
}
