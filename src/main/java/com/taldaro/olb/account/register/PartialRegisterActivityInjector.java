/*
 * Entry point on the activity component. Hilt_PartialRegisterActivity casts its component to this
 * type and calls injectActivity to fill the activity's injected fields.
 */
package com.taldaro.olb.account.register;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects {@link PartialRegisterActivity}.
 */
@OriginatingElement(topLevelClass = PartialRegisterActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PartialRegisterActivityInjector {

    void injectActivity(PartialRegisterActivity activity);
}
