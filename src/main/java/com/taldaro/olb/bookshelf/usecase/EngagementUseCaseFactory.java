package com.taldaro.olb.bookshelf.usecase;

import com.taldaro.engagement.usecase.SubmitReadingEngagementUsecase;

import com.taldaro.sync.tasks.UserDataSyncUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AfterReadingUsecase; get() returns a new instance every call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EngagementUseCaseFactory implements Factory<AfterReadingUsecase> {
    private final k4.c_2<SubmitReadingEngagementUsecase> engagementUseCase;

    private final k4.c_2<UserDataSyncUsecase> syncTasks;

    /**
     * Holds providers only; nothing is resolved until get() is called.
     */
    public EngagementUseCaseFactory(k4.c_2<SubmitReadingEngagementUsecase> engagementUseCase, k4.c_2<UserDataSyncUsecase> syncTasks) {
        this.engagementUseCase = engagementUseCase;
        this.syncTasks = syncTasks;
    }

    public static EngagementUseCaseFactory create(
            k4.c_2<SubmitReadingEngagementUsecase> engagementUseCase,
            k4.c_2<UserDataSyncUsecase> syncTasks
    ) {
        return new EngagementUseCaseFactory(engagementUseCase, syncTasks);
    }

    /**
     * Builds the use case from already resolved dependencies; order is engagement, then sync.
     */
    public static AfterReadingUsecase newInstance(
            SubmitReadingEngagementUsecase engagementUseCase,
            UserDataSyncUsecase syncTasks
    ) {
        return new AfterReadingUsecase(engagementUseCase, syncTasks);
    }

    @Override
    public AfterReadingUsecase get() {
        // Both providers are queried on every call.
        return newInstance(engagementUseCase.get(), syncTasks.get());
    }
}
