package com.taldaro.olb.bookshelf.view;

import F3.Binds;
import F3.Module;
import F3.Provides;

import H3.ActivityRetainedComponent;
import H3.ViewModelComponent;

import P3.OriginatingElement;

import androidx.lifecycle.j0_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import e4.IntoMap;
import e4.LazyClassKey;

/**
 * Groups the two modules that register BookshelfScreenViewModel with the Hilt view model map.
 */
@OriginatingElement(
    topLevelClass = BookshelfScreenViewModel.class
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
    @LazyClassKey(BookshelfScreenViewModel.class)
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
     * Exposes BookshelfScreenViewModel as a j0_2 under its class key, so lookups by class find
     * this binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BookshelfScreenViewModel.class)
    @HiltViewModelMap
    public abstract j0_2 bindViewModelFactory(BookshelfScreenViewModel factory);
  }
}
