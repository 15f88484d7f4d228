/*
 * Dagger factory that builds ViewerLauncher from five providers. create wraps the providers, and
 * get pulls one value from each and hands them to newInstance. newInstance calls the
 * ViewerLauncher constructor in a fixed order: user repository, library repository, stats use
 * case, hide use case, sync use case.
 */
package com.taldaro.olb.bookshelf.launcher;

import com.cyvenex.data.library.repository.LibraryRepository;

import com.taldaro.ces.repository.UserRepository;

import com.taldaro.olb.diary.usecase.FetchAlbeVioBookStatsUsecase;
import com.taldaro.olb.diary.usecase.HideAlbeVioUsecase;

import com.taldaro.sync.tasks.UserDataSyncUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata here; this class itself builds a new
 * ViewerLauncher on every get call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BookshelfViewModelFactory implements Factory<ViewerLauncher> {
    /**
     * Providers are kept instead of values, so each dependency is resolved at get time rather than
     * when the factory is made.
     */
    private final javax.inject.Provider<FetchAlbeVioBookStatsUsecase> diaryUseCase;

    private final javax.inject.Provider<HideAlbeVioUsecase> diaryTracker;
    private final javax.inject.Provider<LibraryRepository> libraryRepository;

    private final javax.inject.Provider<com.taldaro.sync.tasks.UserDataSyncUsecase> syncTasks;

    private final javax.inject.Provider<UserRepository> cesRepository;

    /**
     * The parameter order differs from the field declaration order. Assignments are by name, so
     * each field still gets its matching provider.
     */
    public BookshelfViewModelFactory(
            javax.inject.Provider<com.taldaro.ces.repository.UserRepository> cesRepository,
            javax.inject.Provider<com.cyvenex.data.library.repository.LibraryRepository> libraryRepository,
            javax.inject.Provider<com.taldaro.olb.diary.usecase.FetchAlbeVioBookStatsUsecase> diaryUseCase,
            javax.inject.Provider<com.taldaro.olb.diary.usecase.HideAlbeVioUsecase> diaryTracker,
            javax.inject.Provider<com.taldaro.sync.tasks.UserDataSyncUsecase> syncTasks) {
        this.cesRepository = cesRepository;
        this.libraryRepository = libraryRepository;
        this.diaryUseCase = diaryUseCase;
        this.diaryTracker = diaryTracker;
        this.syncTasks = syncTasks;
    }


    public static BookshelfViewModelFactory create(
            javax.inject.Provider<UserRepository> cesRepository,
            javax.inject.Provider<LibraryRepository> libraryRepository,
            javax.inject.Provider<FetchAlbeVioBookStatsUsecase> diaryUseCase,
            javax.inject.Provider<HideAlbeVioUsecase> diaryTracker,
            javax.inject.Provider<UserDataSyncUsecase> syncTasks) {
        return new BookshelfViewModelFactory(cesRepository, libraryRepository, diaryUseCase, diaryTracker, syncTasks);
    }


    public static ViewerLauncher newInstance(
            UserRepository cesRepository,
            LibraryRepository libraryRepository,
            FetchAlbeVioBookStatsUsecase diaryUseCase,
            HideAlbeVioUsecase diaryTracker,
            UserDataSyncUsecase syncTasks) {
        return new ViewerLauncher(cesRepository, libraryRepository, diaryUseCase, diaryTracker, syncTasks);
    }

    @Override
    public ViewerLauncher get() {
        // Calls each provider's get in argument order every time, so a provider with no scope of
        // its own yields a fresh dependency for each launcher.
        return newInstance(cesRepository.get(), libraryRepository.get(), diaryUseCase.get(), diaryTracker.get(), syncTasks.get());
    }
}
