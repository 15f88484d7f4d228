/*
 * Registers EpsRegisterViewModel with Hilt's view model lookup in two halves. One module, living
 * for the retained activity scope, marks the class as a known key. The other, living in the view
 * model scope, maps that key to the constructed instance. Both halves must be present for the view
 * model to be found by its class.
 */
package com.taldaro.olb.account.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = EpsRegisterViewModel.class)
public final class EpsRegisterHiltModule {
    /**
     * Private constructor keeps this holder of the two modules from being instantiated.
     */
    private EpsRegisterHiltModule() {}

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class EpsRegisterKeyModule {
        private EpsRegisterKeyModule() {}

        // Adds the view model's key to the Hilt view model key set.
        @Provides
        @IntoMap
        @LazyClassKey(EpsRegisterViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideViewModelKeyEnabled() {
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class EpsRegisterViewModelModule {
        private EpsRegisterViewModelModule() {}

        // Binds the view model into the Hilt view model map.
        @Binds
        @IntoMap
        @LazyClassKey(EpsRegisterViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(EpsRegisterViewModel viewModel);
    }
}
