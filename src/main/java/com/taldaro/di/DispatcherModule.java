/*
 * Hilt module for the singleton component that maps DefaultDispatcher, IoDispatcher and
 * MainDispatcher to the Dispatchers Default, IO and Main dispatchers. DefaultDispatcherFactory,
 * IoDispatcherFactory and MainDispatcherFactory call these methods through INSTANCE.
 */
package com.taldaro.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class DispatcherModule {
    // Singleton module class definition

    @NotNull
    public static final DispatcherModule INSTANCE;

    @Provides
    @DefaultDispatcher
    @NotNull
    public final CoroutineDispatcher defaultDispatcher() {
        return Dispatchers.getDefault();
    }

    @Provides
    @IoDispatcher
    @NotNull
    public final CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }

    @Provides
    @MainDispatcher
    @NotNull
    public final CoroutineDispatcher mainDispatcher() {
        return Dispatchers.getMain();
    }

    /**
     * Private, so with the static initializer below INSTANCE is the only instance created in code.
     */
    private DispatcherModule() {
    }

    static {
        DispatcherModule module = new DispatcherModule();
        INSTANCE = module;
    }
}
