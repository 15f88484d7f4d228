/*
 * Hilt_EpsRegisterActivity casts its activity component to this interface and calls injectActivity
 * once. The component must therefore be installed with it for injection to work.
 */
package com.taldaro.olb.account.register;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects {@link EpsRegisterActivity}.
 */
@OriginatingElement(topLevelClass = EpsRegisterActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface EpsRegisterActivityInjector {

    void injectActivity(EpsRegisterActivity activity);
}
