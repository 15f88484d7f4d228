/*
 * Registers ProfilePopupViewModel with Hilt in two parts. ViewModelBindingModule binds it into the
 * HiltViewModelMap of the ViewModel component under a lazy class key. ViewModelKeyModule adds the
 * same class key, with the value true, to the key set in the activity-retained component.
 */
package com.taldaro.olb.profile;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;

@OriginatingElement(
    topLevelClass = ProfilePopupViewModel.class
)
public final class ProfileModule {
  /**
   * Private constructor, because the class only groups the nested modules.
   */
  private ProfileModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @dagger.Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @dagger.multibindings.LazyClassKey(ProfilePopupViewModel.class)
    public abstract ViewModel bindViewModel(ProfilePopupViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @dagger.Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @dagger.multibindings.LazyClassKey(ProfilePopupViewModel.class)
    public static boolean provideKey() {
      return true;
    }
  }
}
