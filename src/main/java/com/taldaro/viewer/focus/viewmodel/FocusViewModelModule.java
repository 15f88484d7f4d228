/*
 * Registers ExerciseViewModel with the view model injection maps through two nested modules.
 * FocusViewModelBindingModule, installed in ViewModelComponent, binds the injected
 * ExerciseViewModel into the ViewModel map under its class key. FocusFlagModule, installed in
 * ActivityRetainedComponent, adds a true entry under the same class key to the key-set map, which
 * FocusViewModelKeySetProvider reads.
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
    topLevelClass = ExerciseViewModel.class
)
public final class FocusViewModelModule {
  /**
   * Not instantiable; the class only groups the two modules.
   */
  private FocusViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class FocusViewModelBindingModule {
    private FocusViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExerciseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ExerciseViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FocusFlagModule {
    private FocusFlagModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExerciseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      return true;
    }
  }
}
