/*
 * Dagger factory that builds AfterReadingUsecase from an engagement submit use case and a user
 * data sync use case. get resolves both providers and passes them to newInstance in that order.
 */
package com.taldaro.olb.bookshelf.usecase;

import com.taldaro.engagement.usecase.SubmitReadingEngagementUsecase;

import com.taldaro.sync.tasks.UserDataSyncUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EngagementUseCaseFactory implements Factory<AfterReadingUsecase> {
    /**
     * Held as providers, so the dependencies are resolved only when get is called.
     */
    private final javax.inject.Provider<SubmitReadingEngagementUsecase> engagementUseCase;

    private final javax.inject.Provider<UserDataSyncUsecase> syncTasks;

    public EngagementUseCaseFactory(javax.inject.Provider<SubmitReadingEngagementUsecase> engagementUseCase, javax.inject.Provider<UserDataSyncUsecase> syncTasks) {
        this.engagementUseCase = engagementUseCase;
        this.syncTasks = syncTasks;
    }

    public static EngagementUseCaseFactory create(
            javax.inject.Provider<SubmitReadingEngagementUsecase> engagementUseCase,
            javax.inject.Provider<UserDataSyncUsecase> syncTasks
    ) {
        return new EngagementUseCaseFactory(engagementUseCase, syncTasks);
    }

    public static AfterReadingUsecase newInstance(
            SubmitReadingEngagementUsecase engagementUseCase,
            UserDataSyncUsecase syncTasks
    ) {
        return new AfterReadingUsecase(engagementUseCase, syncTasks);
    }

    @Override
    public AfterReadingUsecase get() {
        // A new AfterReadingUsecase is created on each call. The Singleton scope in the
        // annotations is metadata and is not enforced in this class.
        return newInstance(engagementUseCase.get(), syncTasks.get());
    }
}
