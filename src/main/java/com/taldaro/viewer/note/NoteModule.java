package com.taldaro.viewer.note;

import dagger.Provides;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;

/**
 * Hilt wiring that registers RecordNoteViewModel in the view model key set and map.
 */
@P3.a_2(topLevelClass = RecordNoteViewModel.class)
public final class NoteModule {
    private NoteModule() {
    }

    @F3.h_2
    @InstallIn(H3.b_2.class)
    public static final class ViewModelFlagModule {
        private ViewModelFlagModule() {
        }

        @Provides
        @IntoMap
        @e4.f_2(RecordNoteViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Always true. It only marks the class's presence in the key set.
            return true;
        }
    }

    @F3.h_2
    @InstallIn(H3.f_2.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @F3.a_2
        @IntoMap
        @e4.f_2(RecordNoteViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(RecordNoteViewModel vm);
    }
}
