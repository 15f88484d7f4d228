/*
 * Registers RedeemViewModel with Hilt's view model maps in two halves, both keyed lazily by the
 * RedeemViewModel class. RedeemViewModelBindingModule, installed in ViewModelComponent, binds the
 * injected RedeemViewModel as a ViewModel in HiltViewModelMap. RedeemViewModelKeyModule, installed
 * in ActivityRetainedComponent, adds a true entry to the key set. The outer class only groups the
 * two modules and cannot be instantiated.
 */
package com.taldaro.olb.redeem.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = RedeemViewModel.class
)
public final class RedeemViewModelModule {
  private RedeemViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class RedeemViewModelBindingModule {
    private RedeemViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RedeemViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RedeemViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class RedeemViewModelKeyModule {
    private RedeemViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RedeemViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
