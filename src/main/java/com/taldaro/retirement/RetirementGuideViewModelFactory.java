/*
 * Builds RetirementViewModel objects for Dagger from a Context and a SavedStateHandle. get
 * resolves both providers on each call and passes the results to newInstance, so every call yields
 * a new view model. The qualifier metadata names ApplicationContext for the Context dependency.
 */
package com.taldaro.retirement;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RetirementGuideViewModelFactory implements Factory<RetirementViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the SavedStateHandle that is handed to RetirementViewModel as its second constructor
   * argument.
   */
  private final Provider<SavedStateHandle> lifecycleProvider;

  public RetirementGuideViewModelFactory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RetirementViewModel get() {
    return newInstance(contextProvider.get(), lifecycleProvider.get());
  }

  public static RetirementGuideViewModelFactory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> lifecycleProvider) {
    return new RetirementGuideViewModelFactory(contextProvider, lifecycleProvider);
  }

  public static RetirementViewModel newInstance(Context context, SavedStateHandle lifecycle) {
    return new RetirementViewModel(context, lifecycle);
  }
}
