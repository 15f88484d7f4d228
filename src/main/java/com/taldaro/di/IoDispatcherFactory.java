/*
 * Supplies the CoroutineDispatcher qualified with IoDispatcher. Both get and the static provide
 * method call DispatcherModule.INSTANCE, and create returns one shared factory.
 */
package com.taldaro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@dagger.internal.DaggerGenerated
@QualifierMetadata("com.taldaro.di.IoDispatcher")
@ScopeMetadata
public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideIoDispatcher();
    }

    public static IoDispatcherFactory create() {
        return IoDispatcherFactory.InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher provideIoDispatcher() {
        // Throws if the module returns null, enforcing the non-null provides contract.
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.ioDispatcher());
    }

    /**
     * The JVM builds INSTANCE on the first call to create, without explicit locking.
     */
    private static final class InstanceHolder {
        private static final IoDispatcherFactory INSTANCE = new IoDispatcherFactory();
    }
}
