/*
 * Supplies the CoroutineDispatcher qualified with DefaultDispatcher. Both get and the static
 * provide method delegate to the single DispatcherModule instance, and create returns one shared
 * factory.
 */
package com.taldaro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@dagger.internal.DaggerGenerated
@QualifierMetadata("com.taldaro.di.DefaultDispatcher")
@ScopeMetadata
public final class DefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideDefaultDispatcher();
    }

    public static DefaultDispatcherFactory create() {
        return DefaultDispatcherFactory.InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher provideDefaultDispatcher() {
        // Throws if the module returns null, which enforces the non-null contract of the provides
        // method.
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.defaultDispatcher());
    }

    /**
     * The JVM builds INSTANCE on the first call to create, without explicit locking.
     */
    private static final class InstanceHolder {

        private static final DefaultDispatcherFactory INSTANCE = new DefaultDispatcherFactory();
    }
}
