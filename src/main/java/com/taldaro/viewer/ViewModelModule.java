package com.taldaro.viewer;

import androidx.lifecycle.ViewModel;

@P3.a_2(topLevelClass = LastReadViewModel.class)
public final class ViewModelModule {

	private ViewModelModule() {
	}

	@F3.h_2
	@dagger.hilt.e_2(H3.f_2.class)
	public abstract static class ViewModelFactoryBinding {

		private ViewModelFactoryBinding() {
		}

		@F3.a_2
		@e4.d_2
		@e4.f_2(LastReadViewModel.class)
		@dagger.hilt.android.internal.lifecycle.f_2
		public abstract ViewModel bindFactory(LastReadViewModel factory);
	}

	@F3.h_2
	@dagger.hilt.e_2(H3.b_2.class)
	public static final class ViewModelEnabledModule {

		private ViewModelEnabledModule() {
		}

		@F3.i_2
		@e4.d_2
		@e4.f_2(LastReadViewModel.class)
		@dagger.hilt.android.internal.lifecycle.f_2.a_2
		public static boolean provideEnabled() {
			return true;
		}
	}
}
