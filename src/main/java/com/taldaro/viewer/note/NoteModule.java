/*
 * Registers RecordNoteViewModel with Hilt's view model maps. One nested module adds its class key
 * to the key set in the activity-retained component. The other binds the class as a ViewModel in
 * the view model component.
 */
package com.taldaro.viewer.note;

import dagger.Provides;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = RecordNoteViewModel.class)
public final class NoteModule {
    /**
     * The private constructor leaves only the nested modules in use.
     */
    private NoteModule() {
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelFlagModule {
        private ViewModelFlagModule() {
        }

        @Provides
        @IntoMap
        @dagger.multibindings.LazyClassKey(RecordNoteViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // The value is always true; the map key is what registers the class.
            return true;
        }
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @dagger.Binds
        @IntoMap
        @dagger.multibindings.LazyClassKey(RecordNoteViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(RecordNoteViewModel vm);
    }
}
