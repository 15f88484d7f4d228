/*
 * Serves CollectionsViewModel's key-set flag as a Factory of Boolean: get() and provideKeySet both
 * return LibraryViewModelModule3's constant true. create() reuses a single instance instead of
 * building new ones.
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
public final class ViewModelKeySetProvider3 implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static ViewModelKeySetProvider3 create() {
    return KeySetProviderHolder3.instance();
  }

  public static boolean provideKeySet() {
    return LibraryViewModelModule3.ViewModelKeysModule3.provideEnabled();
  }

  private static final class KeySetProviderHolder3 {
    /**
     * Created once, when the holder class is first loaded through create(), with no explicit
     * locking.
     */
    private static final ViewModelKeySetProvider3 INSTANCE = new ViewModelKeySetProvider3();

    static ViewModelKeySetProvider3 instance() {
      return INSTANCE;
    }
  }
}
