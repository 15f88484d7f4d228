/*
 * Dagger factory whose get() returns the boolean from
 * GameModule.FeatureFlagModule.provideGameEnabled. It keeps no state, so one shared instance
 * serves every caller. That instance is created lazily through a nested holder class.
 */
package com.taldaro.olb.game;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class GameKeySetProvider implements Factory<Boolean> {

    @Override
    public Boolean get() {
        return isGameEnabled();
    }

    public static GameKeySetProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Forwards directly to the module method, so this result always matches the provided key-set
     * value.
     */
    public static boolean isGameEnabled() {
        return GameModule.FeatureFlagModule.provideGameEnabled();
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first loaded, on the first getInstance
     * call.
     */
    private static final class InstanceHolder {
        private static final GameKeySetProvider INSTANCE = new GameKeySetProvider();

        static GameKeySetProvider getInstance() {
            return INSTANCE;
        }
    }
}
