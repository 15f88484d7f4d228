/*
 * Registers LastReadViewModel with Hilt in two modules. The first binds it into the view-model map
 * of the ViewModel component under its class key. The second adds true under the same key to the
 * key set of the activity-retained component, which lets Hilt's view-model factory recognise the
 * class. The outer class and both modules have private constructors and are not meant to be
 * instantiated.
 */
package com.taldaro.viewer;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = LastReadViewModel.class)
public final class ViewModelModule {

	private ViewModelModule() {
	}

	@dagger.Module
	@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
	public abstract static class ViewModelFactoryBinding {

		private ViewModelFactoryBinding() {
		}

		/**
		 * Binds the injected LastReadViewModel as a ViewModel in the map. The parameter is the
		 * view model itself, despite its name.
		 */
		@dagger.Binds
		@dagger.multibindings.IntoMap
		@dagger.multibindings.LazyClassKey(LastReadViewModel.class)
		@dagger.hilt.android.internal.lifecycle.HiltViewModelMap
		public abstract ViewModel bindFactory(LastReadViewModel factory);
	}

	@dagger.Module
	@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
	public static final class ViewModelEnabledModule {

		private ViewModelEnabledModule() {
		}

		@dagger.Provides
		@dagger.multibindings.IntoMap
		@dagger.multibindings.LazyClassKey(LastReadViewModel.class)
		@dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
		public static boolean provideEnabled() {
			return true;
		}
	}
}
