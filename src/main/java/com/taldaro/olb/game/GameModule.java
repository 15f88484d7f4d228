package com.taldaro.olb.game;

import androidcomponents.RetainedComponent;
import androidcomponents.ViewModelScopeComponent;

import androidx.lifecycle.ViewModel;

import codegen.GeneratedFrom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import di.DiBinds;
import di.DiModule;
import di.DiProvides;

import multibindings.ClassMapKey;
import multibindings.MapEntry;

/**
 * Hilt modules that provide Game-related dependencies.
 */
@GeneratedFrom(topLevelClass = GameViewModel.class)
public final class GameModule {
    private GameModule() {
    }

    @DiModule
    @InstallIn(ViewModelScopeComponent.class)
    public abstract static class GameViewModelModule {
        private GameViewModelModule() {
        }

        @MapEntry
        @ClassMapKey(GameViewModel.class)
        @DiBinds
        @HiltViewModelMap
        public abstract ViewModel bindGameViewModel(
                GameViewModel viewModel
        );
    }

    @DiModule
    @InstallIn(RetainedComponent.class)
    public static final class FeatureFlagModule {
        private FeatureFlagModule() {
        }
        /**
         * Marks GameViewModel as present in the view model key set; the value itself is always
         * true.
         */
        @MapEntry
        @ClassMapKey(GameViewModel.class)
        @HiltViewModelMap.KeySet
        @DiProvides
        public static boolean provideGameEnabled() {
            return true;
        }
    }
}
