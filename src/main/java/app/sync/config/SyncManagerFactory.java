package app.sync.config;

import android.content.Context;

import com.taldaro.room.dao.LastPageDao;
import com.taldaro.sync.tasks.UserDataSyncUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata; this factory builds a new SyncManager on every
 * get, and caching is left to the component using it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SyncManagerFactory implements Factory<SyncManager> {
    private final inject.Provider<Context> contextProvider;

    private final inject.Provider<UserDataSyncUsecase> taskProvider;

    private final inject.Provider<LastPageDao> daoProvider;

    /**
     * The providers are stored and not called, so nothing is resolved until get runs.
     */
    public SyncManagerFactory(inject.Provider<Context> contextProvider,
                              inject.Provider<UserDataSyncUsecase> taskProvider,
                              inject.Provider<LastPageDao> daoProvider) {
        this.contextProvider = contextProvider;
        this.taskProvider = taskProvider;
        this.daoProvider = daoProvider;
    }

    public static SyncManagerFactory create(
            inject.Provider<Context> contextProvider,
            inject.Provider<UserDataSyncUsecase> taskProvider,
            inject.Provider<LastPageDao> daoProvider) {
        return new SyncManagerFactory(contextProvider, taskProvider, daoProvider);
    }

    /**
     * A static entry point lets generated code build a SyncManager from values it already holds
     * without going through the providers.
     */
    public static SyncManager provideSyncManager(Context context, UserDataSyncUsecase task, LastPageDao dao) {
        return new SyncManager(context, task, dao);
    }

    @Override
    public SyncManager get() {
        // All three dependencies are fetched fresh on every call, in the order of the
        // constructor's parameters.
        return provideSyncManager(contextProvider.get(), taskProvider.get(), daoProvider.get());
    }
}
