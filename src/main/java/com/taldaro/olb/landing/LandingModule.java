/*
 * Registers LandingViewModel with Hilt in two parts. ViewModelBindingModule binds it into the
 * HiltViewModelMap of the ViewModel component under a lazy class key. ViewModelKeyModule puts the
 * same class key, with the value true, into the key set of the activity-retained component.
 */
package com.taldaro.olb.landing;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;

@OriginatingElement(
    topLevelClass = LandingViewModel.class
)
public final class LandingModule {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private LandingModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @dagger.Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @dagger.multibindings.LazyClassKey(LandingViewModel.class)
    public abstract ViewModel bindViewModel(LandingViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @dagger.Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @dagger.multibindings.LazyClassKey(LandingViewModel.class)
    public static boolean provideKey() {
      return true;
    }
  }
}
