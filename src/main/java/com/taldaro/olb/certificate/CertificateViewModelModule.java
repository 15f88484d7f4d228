/*
 * Registers CertificateViewModel with Hilt in two maps, each lazily keyed by that class. One map
 * holds a true key-set flag in the activity-retained component; the other binds the view model to
 * ViewModel in the view-model component. CertificateKeySetProvider also calls provideFlag
 * directly.
 */
package com.taldaro.olb.certificate;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CertificateViewModel.class)
public final class CertificateViewModelModule {
  private CertificateViewModelModule() {
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelFlagModule {
    private ViewModelFlagModule() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CertificateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      // The value matters less than the entry: putting CertificateViewModel in the key set lets
      // the Hilt factory create it.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CertificateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CertificateViewModel vm);
  }
}
