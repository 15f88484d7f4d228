/*
 * Builds ToolbarViewModel instances for Dagger from an application-qualified Context provider and
 * a SavedStateHandle provider. The get method resolves both and hands them to newInstance, which
 * constructs the view model. Generated code may also call newInstance directly with values it
 * already holds.
 */
package com.taldaro.olb.bookshelf.view;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class ContextDependencyFactory implements Factory<ToolbarViewModel> {
	private final Provider<Context> contextProvider;

	private final Provider<SavedStateHandle> viewModelStoreOwnerProvider;

	public ContextDependencyFactory(Provider<Context> contextProvider,
			Provider<SavedStateHandle> viewModelStoreOwnerProvider) {
		this.contextProvider = contextProvider;
		this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
	}

	/**
	 * Providers are asked again on every call and a new view model is constructed each time.
	 */
	@Override
	public ToolbarViewModel get() {
		// Arguments are resolved in constructor order: context, then the SavedStateHandle value.
		return newInstance(this.contextProvider.get(), this.viewModelStoreOwnerProvider.get());
	}

	/**
	 * Equivalent to calling the constructor; nothing is resolved until get runs.
	 */
	public static ContextDependencyFactory create(Provider<Context> contextProvider,
			Provider<SavedStateHandle> viewModelStoreOwnerProvider) {
		return new ContextDependencyFactory(contextProvider,viewModelStoreOwnerProvider);
	}

	public static ToolbarViewModel newInstance(Context context, SavedStateHandle viewModelStoreOwner) {
		return new ToolbarViewModel(context, viewModelStoreOwner);
	}
}
