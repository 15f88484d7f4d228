package com.taldaro.olb.bookshop;

import codegen.TopLevelOrigin;

import androidx.lifecycle.ViewModel;

import app.hilt.components.ActivityRetainedComponent;
import components.ViewModelComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import di.Binds;
import di.Module;
import di.Provides;

import multibindings.ClassMapKey;
import multibindings.IntoMap;

@TopLevelOrigin(
    topLevelClass = PurchaseViewModel.class
)
public final class PurchaseViewModelModule {
  private PurchaseViewModelModule() {
  }

  /**
   * Key-set entry that marks PurchaseViewModel as constructible by the Hilt view-model factory.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PurchaseFlagModule {
    private PurchaseFlagModule() {
    }

    @Provides
    @IntoMap
    @ClassMapKey(PurchaseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean providePurchaseFlag() {
      // Only the class key counts; the value is always true.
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
    @ClassMapKey(PurchaseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PurchaseViewModel vm);
  }
}
