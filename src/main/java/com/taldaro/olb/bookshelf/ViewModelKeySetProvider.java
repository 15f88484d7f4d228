/*
 * Serves InvitationViewModel's key-set flag as a Factory of Boolean: get() and provideKeySet both
 * return the constant true from LibraryViewModelModule. create() returns one shared instance
 * rather than a new one each time.
 */
package com.taldaro.olb.bookshelf;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static ViewModelKeySetProvider create() {
    return KeySetProviderHolder.instance();
  }

  public static boolean provideKeySet() {
    return LibraryViewModelModule.ViewModelKeysModule.provideEnabled();
  }

  private static final class KeySetProviderHolder {
    /**
     * Built once, when create() first loads the holder class, with no explicit lock.
     */
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
