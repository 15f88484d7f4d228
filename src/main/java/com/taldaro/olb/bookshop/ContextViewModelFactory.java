package com.taldaro.olb.bookshop;

import android.content.Context;

import androidx.lifecycle.ViewModelStoreOwner;

import com.taldaro.olb.bookshelf.usecase.FetchLibraryCollectionsUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a ContextViewModel from three providers; the context provider carries the
 * application-context qualifier.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ContextViewModelFactory implements Factory<ContextViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ViewModelStoreOwner> lifecycleProvider;

  private final Provider<FetchLibraryCollectionsUsecase> useCaseProvider;

  public ContextViewModelFactory(Provider<Context> contextProvider,
      Provider<ViewModelStoreOwner> lifecycleProvider,
      Provider<FetchLibraryCollectionsUsecase> useCaseProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ContextViewModel get() {
    // Each get() asks every provider afresh, so every call returns a new ContextViewModel.
    return newInstance(contextProvider.get(), lifecycleProvider.get(), useCaseProvider.get());
  }

  /**
   * Static creation point; it only stores the providers and resolves none of them.
   */
  public static ContextViewModelFactory create(Provider<Context> contextProvider,
      Provider<ViewModelStoreOwner> lifecycleProvider, Provider<FetchLibraryCollectionsUsecase> useCaseProvider) {
    return new ContextViewModelFactory(contextProvider, lifecycleProvider, useCaseProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, with no provider lookup.
   */
  public static ContextViewModel newInstance(Context context, ViewModelStoreOwner lifecycle,
      FetchLibraryCollectionsUsecase useCase) {
    return new ContextViewModel(context, lifecycle, useCase);
  }
}
