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
 * Groups the two modules that register WhatsNewViewModel with the Hilt view model map.
 */
@OriginatingElement(
    topLevelClass = WhatsNewViewModel.class
)
public final class SimpleViewModelBindingModule {
  private SimpleViewModelBindingModule() {
  }

  /**
   * Installed in the activity-retained component so the key set outlives configuration changes.
   */
  @Module
  @dagger.hilt.InstallIn(ActivityRetainedComponent.class)
  public static final class SimpleViewModelKeyModule {
    private SimpleViewModelKeyModule() {
    }

    // Registers the view model class in the key set of Hilt view models.
    @Provides
    @IntoMap
    @LazyClassKey(WhatsNewViewModel.class)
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
  public static abstract class SimpleViewModelFactoryBinding {
    private SimpleViewModelFactoryBinding() {
    }

    /**
     * Exposes WhatsNewViewModel as a ViewModel under its class key, so lookups by class find this
     * binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WhatsNewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModelFactory(WhatsNewViewModel factory);
  }
}
