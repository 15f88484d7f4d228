package com.taldaro.olb.bookshelf.view;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the two modules that register UpdateBookViewModel with the Hilt view model map.
 */
@OriginatingElement(
    topLevelClass = UpdateBookViewModel.class
)
public final class BookshelfViewModelBindingModule {
  private BookshelfViewModelBindingModule() {
  }

  /**
   * Installed in the activity-retained component so the key set outlives configuration changes.
   */
  @Module
  @dagger.hilt.InstallIn(ActivityRetainedComponent.class)
  public static final class BookshelfViewModelKeyModule {
    private BookshelfViewModelKeyModule() {
    }

    // Registers the view model class in the key set of Hilt view models.
    @Provides
    @IntoMap
    @LazyClassKey(UpdateBookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // The value itself is never read for meaning; only the presence of the class key matters.
      return true;
    }
  }

  /**
   * Installed in the view model component, where the actual instance binding is resolved.
   */
  @Module
  @dagger.hilt.InstallIn(ViewModelComponent.class)
  public static abstract class BookshelfViewModelFactoryBinding {
    private BookshelfViewModelFactoryBinding() {
    }

    /**
     * Exposes UpdateBookViewModel as a ViewModel under its class key, so lookups by class find
     * this binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UpdateBookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModelFactory(UpdateBookViewModel factory);
  }
}
