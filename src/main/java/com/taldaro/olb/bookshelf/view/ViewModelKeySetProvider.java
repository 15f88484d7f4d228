package com.taldaro.olb.bookshelf.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Key-set qualifier: this Boolean only marks BookshelfViewModel as a Hilt view model.
 */
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
	/**
	 * The true from isKeySetEnabled is autoboxed to Boolean.TRUE.
	 */
	@Override
	public Boolean get() {
		return isKeySetEnabled();
	}

	/**
	 * The nested holder builds its instance lazily, on the first call here.
	 */
	public static ViewModelKeySetProvider create() {
		return InstanceHolder.getInstance();
	}

	public static boolean isKeySetEnabled() {
		return ViewModelBindingModule.ViewModelKeyModule.isEnabled();
	}

	private static final class InstanceHolder {
		private static final ViewModelKeySetProvider instance = new ViewModelKeySetProvider();

		static ViewModelKeySetProvider getInstance() {
			return instance;
		}
	}
}
