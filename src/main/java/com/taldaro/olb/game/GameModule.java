/*
 * Hilt modules that register GameViewModel. The first, installed in ViewModelComponent, binds the
 * view model into the ViewModel map, keyed lazily by its class. The second, installed in
 * ActivityRetainedComponent, contributes the matching HiltViewModelMap key-set entry for the same
 * class key. The value of that entry is a constant true.
 */
package com.taldaro.olb.game;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.LazyClassKey;
import dagger.multibindings.IntoMap;

/**
 * Hilt modules that provide Game-related dependencies.
 */
@OriginatingElement(topLevelClass = GameViewModel.class)
public final class GameModule {
    /**
     * Private so that code outside cannot instantiate the outer grouping class.
     */
    private GameModule() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class GameViewModelModule {
        private GameViewModelModule() {
        }

        /**
         * Binding the concrete GameViewModel as ViewModel lets it be looked up by its class key.
         */
        @IntoMap
        @LazyClassKey(GameViewModel.class)
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindGameViewModel(
                GameViewModel viewModel
        );
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class FeatureFlagModule {
        private FeatureFlagModule() {
        }
        @IntoMap
        @LazyClassKey(GameViewModel.class)
        @HiltViewModelMap.KeySet
        @Provides
        public static boolean provideGameEnabled() {
            // Always true, and GameKeySetProvider.get returns this same value.
            return true;
        }
    }
}
