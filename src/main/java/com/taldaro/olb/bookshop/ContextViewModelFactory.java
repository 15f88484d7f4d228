/*
 * Supplies BookshopDetailViewModel instances to the dependency graph. create() wraps three
 * providers in a factory, and get() pulls one value from each provider and hands them to
 * newInstance(). newInstance() calls the view model constructor with context, saved state and use
 * case, in that order, and can be used directly when the arguments are already at hand.
 */
package com.taldaro.olb.bookshop;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.taldaro.olb.bookshelf.usecase.FetchLibraryCollectionsUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a BookshopDetailViewModel from three providers; the context provider carries the
 * application-context qualifier.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ContextViewModelFactory implements Factory<BookshopDetailViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the SavedStateHandle that is passed as the second constructor argument.
   */
  private final Provider<SavedStateHandle> lifecycleProvider;

  private final Provider<FetchLibraryCollectionsUsecase> useCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public ContextViewModelFactory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> lifecycleProvider,
      Provider<FetchLibraryCollectionsUsecase> useCaseProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BookshopDetailViewModel get() {
    // Each get() asks every provider afresh, so every call returns a new BookshopDetailViewModel.
    return newInstance(contextProvider.get(), lifecycleProvider.get(), useCaseProvider.get());
  }

  public static ContextViewModelFactory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> lifecycleProvider, Provider<FetchLibraryCollectionsUsecase> useCaseProvider) {
    return new ContextViewModelFactory(contextProvider, lifecycleProvider, useCaseProvider);
  }

  /**
   * The arguments go to BookshopDetailViewModel's constructor in the same order, so changing that
   * constructor's parameters means changing this signature and get() together.
   */
  public static BookshopDetailViewModel newInstance(Context context, SavedStateHandle lifecycle,
      FetchLibraryCollectionsUsecase useCase) {
    return new BookshopDetailViewModel(context, lifecycle, useCase);
  }
}
