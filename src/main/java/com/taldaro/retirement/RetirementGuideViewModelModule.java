/*
 * Registers RetirementViewModel with Hilt's view model maps in two halves, both keyed lazily by
 * the RetirementViewModel class. RetirementGuideBindingModule, installed in ViewModelComponent,
 * binds the injected RetirementViewModel as a ViewModel in HiltViewModelMap.
 * RetirementGuideKeyModule, installed in ActivityRetainedComponent, adds a true entry to the key
 * set. The outer class only groups the two modules and cannot be instantiated.
 */
package com.taldaro.retirement;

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
    topLevelClass = RetirementViewModel.class
)
public final class RetirementGuideViewModelModule {
  private RetirementGuideViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class RetirementGuideBindingModule {
    private RetirementGuideBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RetirementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RetirementViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class RetirementGuideKeyModule {
    private RetirementGuideKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RetirementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
