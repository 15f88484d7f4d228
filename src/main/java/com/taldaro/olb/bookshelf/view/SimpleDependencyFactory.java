package com.taldaro.olb.bookshelf.view;

import androidx.lifecycle.a0_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import k4.Provider;

/**
 * No qualifier here, unlike the other factories, because no Context is injected.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SimpleDependencyFactory implements Factory<SimpleViewModel> {
	private final Provider<a0_2> viewModelStoreOwnerProvider;

	public SimpleDependencyFactory(Provider<a0_2> viewModelStoreOwnerProvider) {
		this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
	}

	@Override
	public SimpleViewModel get() {
		// Resolves the single a0_2 dependency anew on each call.
		return newInstance(this.viewModelStoreOwnerProvider.get());
	}

	/**
	 * Static entry point that wraps the provider without resolving it yet.
	 */
	public static SimpleDependencyFactory create(Provider<a0_2> viewModelStoreOwnerProvider) {
		return new SimpleDependencyFactory(viewModelStoreOwnerProvider);
	}

	/**
	 * Builds the view model directly from an already-resolved a0_2 value.
	 */
	public static SimpleViewModel newInstance(a0_2 viewModelStoreOwner) {
		return new SimpleViewModel(viewModelStoreOwner);
	}
}
