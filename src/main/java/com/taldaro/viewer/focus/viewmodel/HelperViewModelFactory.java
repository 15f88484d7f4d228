/*
 * Builds GroupViewModel instances for dependency injection from a single SavedStateHandle
 * provider. get() reads the provider on each call and hands the value to newInstance, while
 * create() wraps a provider and newInstance() builds the view model from a value already obtained.
 */
package com.taldaro.viewer.focus.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HelperViewModelFactory implements Factory<GroupViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public HelperViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GroupViewModel get() {
    // A new GroupViewModel is built on every call; nothing is cached here.
    return newInstance(savedStateHandleProvider.get());
  }

  public static HelperViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new HelperViewModelFactory(savedStateHandleProvider);
  }

  public static GroupViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new GroupViewModel(savedStateHandle);
  }
}
