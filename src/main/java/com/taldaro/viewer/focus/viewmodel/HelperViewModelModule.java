/*
 * Registers GroupViewModel with the view model injection maps. HelperViewModelBindingModule, in
 * ViewModelComponent, binds the injected GroupViewModel into the ViewModel map keyed by its class.
 * HelperFlagModule, in ActivityRetainedComponent, contributes true under the same key to the
 * key-set map that HelperViewModelKeySetProvider reads.
 */
package com.taldaro.viewer.focus.viewmodel;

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
    topLevelClass = GroupViewModel.class
)
public final class HelperViewModelModule {
  /**
   * Not instantiable; the class only groups the two modules.
   */
  private HelperViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class HelperViewModelBindingModule {
    private HelperViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GroupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GroupViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class HelperFlagModule {
    private HelperFlagModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GroupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      return true;
    }
  }
}
