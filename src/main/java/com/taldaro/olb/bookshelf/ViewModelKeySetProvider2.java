/*
 * Serves BookshelfViewModel's key-set flag as a Factory of Boolean: get() and provideKeySet both
 * return LibraryViewModelModule2's constant true. create() always hands back the same shared
 * instance.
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
public final class ViewModelKeySetProvider2 implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static ViewModelKeySetProvider2 create() {
    return KeySetProviderHolder2.instance();
  }

  public static boolean provideKeySet() {
    return LibraryViewModelModule2.ViewModelKeysModule2.provideEnabled();
  }

  private static final class KeySetProviderHolder2 {
    /**
     * Built once, the first time create() loads this holder class; the JVM's class initialization
     * makes that thread-safe without a lock.
     */
    private static final ViewModelKeySetProvider2 INSTANCE = new ViewModelKeySetProvider2();

    static ViewModelKeySetProvider2 instance() {
      return INSTANCE;
    }
  }
}
