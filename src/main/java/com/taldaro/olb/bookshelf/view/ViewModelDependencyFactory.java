/*
 * Builds BookshelfViewModel instances for Dagger from three providers: an application-qualified
 * Context, a SavedStateHandle and a LibraryRepository. Generated code can create the factory and
 * call get, which resolves all three and forwards them to newInstance. It can also call
 * newInstance directly with values it already has.
 */
package com.taldaro.olb.bookshelf.view;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.cyvenex.data.library.repository.LibraryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class ViewModelDependencyFactory implements Factory<BookshelfViewModel> {
	/**
	 * The class-level qualifier metadata marks this Context parameter as the application context.
	 */
	private final Provider<Context> contextProvider;

	private final Provider<SavedStateHandle> viewModelStoreOwnerProvider;

	private final Provider<LibraryRepository> libraryRepositoryProvider;

	public ViewModelDependencyFactory(Provider<Context> contextProvider,
			Provider<SavedStateHandle> viewModelStoreOwnerProvider,
			Provider<LibraryRepository> libraryRepositoryProvider) {
		this.contextProvider = contextProvider;
		this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
		this.libraryRepositoryProvider = libraryRepositoryProvider;
	}

	/**
	 * Every call resolves the providers again and newInstance constructs a new view model, so
	 * results are never shared between calls.
	 */
	@Override
	public BookshelfViewModel get() {
		// Arguments are resolved in constructor order: context, then the SavedStateHandle value, then the
		// repository.
		return newInstance(this.contextProvider.get(), this.viewModelStoreOwnerProvider.get(), this.libraryRepositoryProvider.get());
	}

	/**
	 * Equivalent to the constructor; it keeps resolution deferred until get.
	 */
	public static ViewModelDependencyFactory create(Provider<Context> contextProvider,
			Provider<SavedStateHandle> viewModelStoreOwnerProvider,
			Provider<LibraryRepository> libraryRepositoryProvider) {
		return new ViewModelDependencyFactory(contextProvider, viewModelStoreOwnerProvider, libraryRepositoryProvider);
	}

	/**
	 * Usable without a factory instance when the caller already holds all three values.
	 */
	public static BookshelfViewModel newInstance(Context context, SavedStateHandle viewModelStoreOwner,
			LibraryRepository libraryRepository) {
		return new BookshelfViewModel(context, viewModelStoreOwner, libraryRepository);
	}
}
