/*
 * Registers BookshopViewModel with Hilt's view model lookup. PurchaseFlagModule adds a true marker
 * to the key set in the activity-retained component. PurchaseBindingModule binds the view model
 * into the ViewModel map in the view-model component. Both use the same class key.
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
    topLevelClass = BookshopViewModel.class
)
public final class PurchaseViewModelModule {
  private PurchaseViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PurchaseFlagModule {
    private PurchaseFlagModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookshopViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean providePurchaseFlag() {
      // Only the key matters; true marks the class as present.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PurchaseBindingModule {
    private PurchaseBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookshopViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BookshopViewModel vm);
  }
}
