package com.taldaro.olb;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers BootstrapViewModel with the view-model map, both as a key and as a binding.
 */
@OriginatingElement(topLevelClass = BootstrapViewModel.class)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FlagModule {
    private FlagModule() {
    }

    /**
     * Adds the BootstrapViewModel class to the key set at activity-retained scope; the value itself
     * is only a marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BootstrapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Binds BootstrapViewModel into the view-model map inside the view-model component.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BootstrapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BootstrapViewModel viewModel);
  }
}
