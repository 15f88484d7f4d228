package com.taldaro.olb.bookshelf.view;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No qualifier here, unlike the other factories, because no Context is injected.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SimpleDependencyFactory implements Factory<SimpleViewModel> {
	private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

	public SimpleDependencyFactory(Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider) {
		this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
	}

	@Override
	public SimpleViewModel get() {
		// Resolves the single ViewModelStoreOwner dependency anew on each call.
		return newInstance(this.viewModelStoreOwnerProvider.get());
	}

	/**
	 * Static entry point that wraps the provider without resolving it yet.
	 */
	public static SimpleDependencyFactory create(Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider) {
		return new SimpleDependencyFactory(viewModelStoreOwnerProvider);
	}

	/**
	 * Builds the view model directly from an already-resolved ViewModelStoreOwner value.
	 */
	public static SimpleViewModel newInstance(ViewModelStoreOwner viewModelStoreOwner) {
		return new SimpleViewModel(viewModelStoreOwner);
	}
}
