/*
 * Supplies the CoroutineDispatcher qualified with MainDispatcher. Both get and the static provide
 * method call DispatcherModule.INSTANCE, and create returns one shared factory.
 */
package com.taldaro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@dagger.internal.DaggerGenerated
@QualifierMetadata("com.taldaro.di.MainDispatcher")
@ScopeMetadata
public final class MainDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideMainDispatcher();
    }

    public static MainDispatcherFactory create() {
        return MainDispatcherFactory.InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher provideMainDispatcher() {
        // Throws if the module returns null, enforcing the non-null provides contract.
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.mainDispatcher());
    }

    /**
     * The JVM builds INSTANCE on the first call to create, without explicit locking.
     */
    private static final class InstanceHolder {

        private static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory();
    }
}
