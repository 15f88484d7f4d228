/*
 * Adds CollectionsViewModel to Hilt's view-model maps under its class key. The key-set module,
 * installed at activity-retained scope, flags the class with a constant true. The binding module,
 * installed in the view-model component, hands Hilt the constructed instance. Hilt consults the
 * flag to decide it owns the class and the binding to build it.
 */
package com.taldaro.olb.bookshelf;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = CollectionsViewModel.class)
public final class LibraryViewModelModule3 {
  private LibraryViewModelModule3() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeysModule3 {
    private ViewModelKeysModule3() {}

    @Provides
    @IntoMap
    @LazyClassKey(CollectionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always returns true; what counts is that this key is in the set.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule3 {
    private ViewModelBindingModule3() {}

    @Binds
    @IntoMap
    @LazyClassKey(CollectionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CollectionsViewModel viewModel);
  }
}
