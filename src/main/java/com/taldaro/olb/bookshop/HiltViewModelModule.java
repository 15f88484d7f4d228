/*
 * Registers BookshopDetailViewModel with Hilt's view model lookup through two nested modules. One
 * places a true flag under the class key in a key set at activity-retained scope, marking the
 * class as Hilt-provided. The other binds the view model into the ViewModel map at view-model
 * scope under the same key, so the factory can build it from the graph.
 */
package com.taldaro.olb.bookshop;

import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.LazyClassKey;
import dagger.multibindings.IntoMap;

@OriginatingElement(
    topLevelClass = BookshopDetailViewModel.class
)
public final class HiltViewModelModule {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private HiltViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelFlagModule {
    private ViewModelFlagModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookshopDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelFlag() {
      // The value is only a presence marker; the key carries the information.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookshopDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BookshopDetailViewModel vm);
  }
}
