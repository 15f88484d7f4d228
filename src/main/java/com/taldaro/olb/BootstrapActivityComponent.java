/*
 * Lets the activity-scoped component inject BootstrapActivity.
 */
package com.taldaro.olb;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent, which is why HiltComponents.ActivityC implements this interface.
 */
@OriginatingElement(topLevelClass = BootstrapActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BootstrapActivityComponent {
    void injectBootstrapActivity(BootstrapActivity activity);
}
