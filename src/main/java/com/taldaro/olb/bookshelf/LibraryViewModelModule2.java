/*
 * Makes BookshelfViewModel buildable by Hilt through two entries keyed by its class. A true flag
 * in the activity-retained key set tells Hilt's factory the class is one it handles. A binding in
 * the view-model component provides the injected instance when one is requested. Removing either
 * entry breaks Hilt's creation of this view model.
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
        topLevelClass = BookshelfViewModel.class)
public final class LibraryViewModelModule2 {
  private LibraryViewModelModule2() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeysModule2 {
    private ViewModelKeysModule2() {}

    @Provides
    @IntoMap
    @LazyClassKey(BookshelfViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Constant true; the set is read for its keys, not its values.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule2 {
    private ViewModelBindingModule2() {}

    @Binds
    @IntoMap
    @LazyClassKey(BookshelfViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BookshelfViewModel viewModel);
  }
}
