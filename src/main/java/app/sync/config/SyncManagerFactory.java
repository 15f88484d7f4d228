/*
 * Dagger factory that builds an IdleSyncHandler from three providers: an application Context, a
 * UserDataSyncUsecase and a LastPageDao. create only wraps the providers. get pulls a value from
 * each provider on every call and hands them to provideSyncManager, which calls the
 * IdleSyncHandler constructor. This class keeps no instance of its own, so each get call
 * constructs a new IdleSyncHandler.
 */
package app.sync.config;

import android.content.Context;

import com.taldaro.room.dao.LastPageDao;
import com.taldaro.sync.tasks.UserDataSyncUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SyncManagerFactory implements Factory<IdleSyncHandler> {
    private final Provider<Context> contextProvider;

    private final Provider<UserDataSyncUsecase> taskProvider;

    private final Provider<LastPageDao> daoProvider;

    public SyncManagerFactory(Provider<Context> contextProvider,
                              Provider<UserDataSyncUsecase> taskProvider,
                              Provider<LastPageDao> daoProvider) {
        this.contextProvider = contextProvider;
        this.taskProvider = taskProvider;
        this.daoProvider = daoProvider;
    }

    public static SyncManagerFactory create(
            Provider<Context> contextProvider,
            Provider<UserDataSyncUsecase> taskProvider,
            Provider<LastPageDao> daoProvider) {
        return new SyncManagerFactory(contextProvider, taskProvider, daoProvider);
    }

    public static IdleSyncHandler provideSyncManager(Context context, UserDataSyncUsecase task, LastPageDao dao) {
        return new IdleSyncHandler(context, task, dao);
    }

    @Override
    public IdleSyncHandler get() {
        // The providers are resolved in constructor argument order: context, then task, then dao.
        return provideSyncManager(contextProvider.get(), taskProvider.get(), daoProvider.get());
    }
}
