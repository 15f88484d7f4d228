/*
 * Builds WhatsNewViewModel instances from a single SavedStateHandle provider. The get method
 * resolves the handle and passes it to newInstance, which constructs a new view model each time.
 * No qualifier metadata is needed because no Context is taken.
 */
package com.taldaro.olb.bookshelf.view;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SimpleDependencyFactory implements Factory<WhatsNewViewModel> {
	private final Provider<SavedStateHandle> viewModelStoreOwnerProvider;

	public SimpleDependencyFactory(Provider<SavedStateHandle> viewModelStoreOwnerProvider) {
		this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
	}

	@Override
	public WhatsNewViewModel get() {
		// Resolves the single SavedStateHandle dependency anew on each call.
		return newInstance(this.viewModelStoreOwnerProvider.get());
	}

	/**
	 * Same result as the constructor; the handle is not resolved until get runs.
	 */
	public static SimpleDependencyFactory create(Provider<SavedStateHandle> viewModelStoreOwnerProvider) {
		return new SimpleDependencyFactory(viewModelStoreOwnerProvider);
	}

	/**
	 * Builds the view model directly from an already-resolved SavedStateHandle value.
	 */
	public static WhatsNewViewModel newInstance(SavedStateHandle viewModelStoreOwner) {
		return new WhatsNewViewModel(viewModelStoreOwner);
	}
}
