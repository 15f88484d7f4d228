/*
 * Registers InvitationViewModel with Hilt's view-model factory through two map entries keyed by
 * that class. The activity-retained key-set entry, a constant true, marks the class as one Hilt
 * builds. The view-model-component binding supplies the instance, constructed with its injected
 * dependencies. Hilt needs both entries to create this view model.
 */
package com.taldaro.olb.bookshelf;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = InvitationViewModel.class)
public final class LibraryViewModelModule {
  private LibraryViewModelModule() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeysModule {
    private ViewModelKeysModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(InvitationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value is always true; only the key's presence in the set matters.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(InvitationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(InvitationViewModel viewModel);
  }
}
