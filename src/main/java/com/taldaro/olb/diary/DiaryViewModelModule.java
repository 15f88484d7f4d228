package com.taldaro.olb.diary;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@P3.a_2(topLevelClass = AlbeVioViewModel.class)
public final class DiaryViewModelModule {

    private DiaryViewModelModule() {
    }

    @F3.h_2
    @InstallIn(H3.b_2.class)
    public static final class ViewModelFlagModule {
        private ViewModelFlagModule() {
        }

        @F3.i_2
        @e4.d_2
        @e4.f_2(AlbeVioViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideFlag() {
            // Returning true puts AlbeVioViewModel in Hilt's key set, enabling creation
            // through the Hilt factory.
            return true;
        }
    }

    @F3.h_2
    @InstallIn(H3.f_2.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @F3.a_2
        @e4.d_2
        @e4.f_2(AlbeVioViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(AlbeVioViewModel vm);
    }
}
