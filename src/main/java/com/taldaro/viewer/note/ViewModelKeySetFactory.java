/*
 * Dagger factory for the key-set flag of RecordNoteViewModel. get returns
 * NoteModule.ViewModelFlagModule.isEnabled, which is always true.
 */
package com.taldaro.viewer.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return getFlag();
    }

    public static ViewModelKeySetFactory create() {
        return ViewModelKeySetFactory.InstanceHolder.INSTANCE;
    }

    public static boolean getFlag() {
        return NoteModule.ViewModelFlagModule.isEnabled();
    }

    /**
     * Holder idiom: the single instance is built when create first touches this class, and class
     * loading makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();
    }
}
