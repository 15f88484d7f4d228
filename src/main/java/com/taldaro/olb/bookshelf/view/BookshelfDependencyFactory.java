/*
 * Builds UpdateBookViewModel instances for Dagger from four providers: an application-qualified
 * Context, a SavedStateHandle, FetchLibraryCollectionsUsecase and BookDao. Generated code can get
 * the factory through create and call get, which takes one value from each provider and passes
 * them to newInstance. It can also call newInstance directly with values it has already resolved.
 */
package com.taldaro.olb.bookshelf.view;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.taldaro.olb.bookshelf.usecase.FetchLibraryCollectionsUsecase;
import com.taldaro.room.dao.BookDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class BookshelfDependencyFactory implements Factory<UpdateBookViewModel> {
	/**
	 * Supplies the Context argument; the class-level qualifier metadata marks this parameter as
	 * the application context.
	 */
	private final Provider<Context> contextProvider;

	private final Provider<SavedStateHandle> viewModelStoreOwnerProvider;

	private final Provider<FetchLibraryCollectionsUsecase> useCaseProvider;

	private final Provider<BookDao> daoProvider;

	public BookshelfDependencyFactory(Provider<Context> contextProvider,
			Provider<SavedStateHandle> viewModelStoreOwnerProvider,
			Provider<FetchLibraryCollectionsUsecase> useCaseProvider,
			Provider<BookDao> daoProvider) {
		this.contextProvider = contextProvider;
		this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
		this.useCaseProvider = useCaseProvider;
		this.daoProvider = daoProvider;
	}

	/**
	 * Each call asks every provider again, and newInstance always runs a constructor, so no two
	 * calls return the same view model object.
	 */
	@Override
	public UpdateBookViewModel get() {
		// Arguments are resolved in constructor order: context, the SavedStateHandle value, the use case, then
		// the DAO.
		return newInstance(this.contextProvider.get(), this.viewModelStoreOwnerProvider.get(), this.useCaseProvider.get(), this.daoProvider.get());
	}

	/**
	 * Same result as the constructor; the providers stay unresolved until get is called.
	 */
	public static BookshelfDependencyFactory create(Provider<Context> contextProvider,
			Provider<SavedStateHandle> viewModelStoreOwnerProvider,
			Provider<FetchLibraryCollectionsUsecase> useCaseProvider,
			Provider<BookDao> daoProvider) {
		return new BookshelfDependencyFactory(contextProvider, viewModelStoreOwnerProvider, useCaseProvider, daoProvider);
	}

	public static UpdateBookViewModel newInstance(Context context, SavedStateHandle viewModelStoreOwner,
			FetchLibraryCollectionsUsecase useCase, BookDao dao) {
		return new UpdateBookViewModel(context, viewModelStoreOwner, useCase, dao);
	}
}
