/*
 * Provides the key-set marker for PartialRegisterViewModel. getValue forwards to the key module,
 * which always returns true, and get boxes that value.
 */
package com.taldaro.olb.account.register;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PartialRegisterKeySetFactory implements Factory<Boolean> {

    /**
     * The factory has no fields, so one instance serves all callers.
     */
    public static PartialRegisterKeySetFactory create() {
        return PartialRegisterKeySetFactory.Holder.getInstance();
    }

    public static boolean getValue() {
        return PartialRegisterHiltModule.PartialRegisterKeyModule.provideViewModelKeyEnabled();
    }

    @Override
    public Boolean get() {
        return getValue();
    }

    private static final class Holder {
        /**
         * Built when Holder is first touched, which the JVM does once, on the first create call.
         */
        private static final PartialRegisterKeySetFactory INSTANCE = new PartialRegisterKeySetFactory();

        static PartialRegisterKeySetFactory getInstance() {
            return Holder.INSTANCE;
        }
    }
}
