package com.taldaro.olb.certificate;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@P3.a_2(topLevelClass = CertificateViewModel.class)
public final class CertificateViewModelModule {
  private CertificateViewModelModule() {
  }

  @F3.h_2
  @InstallIn(H3.b_2.class)
  public static final class ViewModelFlagModule {
    /**
     * Private constructors keep these holder classes from being instantiated; Dagger only uses
     * their static or abstract members.
     */
    private ViewModelFlagModule() {
    }

    @F3.i_2
    @e4.d_2
    @e4.f_2(CertificateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      // A true flag registers CertificateViewModel in Hilt's view-model key set, making it
      // creatable through the Hilt factory.
      return true;
    }
  }

  @F3.h_2
  @InstallIn(H3.f_2.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @F3.a_2
    @e4.d_2
    @e4.f_2(CertificateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CertificateViewModel vm);
  }
}
