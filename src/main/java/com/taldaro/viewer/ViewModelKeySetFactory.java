/*
 * Singleton factory for the boolean that marks LastReadViewModel in Hilt's view-model key set. get
 * delegates to ViewModelEnabledModule.provideEnabled, which returns true. The holder class creates
 * the instance lazily and thread-safely on first use through class initialisation.
 */
package com.taldaro.viewer;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetFactory implements dagger.internal.Factory<Boolean> {
	public static ViewModelKeySetFactory create() {
		return KeySetHolder.getInstance();
	}

	public static boolean provideKeySet() {
		return ViewModelModule.ViewModelEnabledModule.provideEnabled();
	}

	@Override
	public Boolean get() {
		return provideKeySet();
	}

	private static final class KeySetHolder {
		private static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

		static ViewModelKeySetFactory getInstance() {
			return INSTANCE;
		}
	}
}
