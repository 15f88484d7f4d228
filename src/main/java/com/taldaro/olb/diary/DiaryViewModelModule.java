/*
 * Registers AlbeVioViewModel with Hilt under a lazy class key in two places. ViewModelFlagModule
 * adds a true key-set flag in the activity-retained component, and ViewModelBindingModule binds
 * the view model as a ViewModel in the view-model component. DiaryKeySetProvider reads the same
 * flag by calling provideFlag directly.
 */
package com.taldaro.olb.diary;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AlbeVioViewModel.class)
public final class DiaryViewModelModule {

    private DiaryViewModelModule() {
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelFlagModule {
        private ViewModelFlagModule() {
        }

        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(AlbeVioViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideFlag() {
            // Returning true puts AlbeVioViewModel in Hilt's key set, enabling creation
            // through the Hilt factory.
            return true;
        }
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(AlbeVioViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(AlbeVioViewModel vm);
    }
}
