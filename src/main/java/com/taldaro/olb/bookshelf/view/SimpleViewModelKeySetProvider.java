package com.taldaro.olb.bookshelf.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Key-set qualifier: this Boolean only marks WhatsNewViewModel as a Hilt view model.
 */
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class SimpleViewModelKeySetProvider implements Factory<Boolean> {
	/**
	 * Boxing the true from isKeySetEnabled gives Boolean.TRUE.
	 */
	@Override
	public Boolean get() {
		return isKeySetEnabled();
	}

	/**
	 * The holder class creates the single instance lazily, on the first call here.
	 */
	public static SimpleViewModelKeySetProvider create() {
		return InstanceHolder.getInstance();
	}

	public static boolean isKeySetEnabled() {
		return SimpleViewModelBindingModule.SimpleViewModelKeyModule.isEnabled();
	}

	private static final class InstanceHolder {
		private static final SimpleViewModelKeySetProvider instance = new SimpleViewModelKeySetProvider();

		static SimpleViewModelKeySetProvider getInstance() {
			return InstanceHolder.instance;
		}
	}
}
