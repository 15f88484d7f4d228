/*
 * Lets the activity-scoped component inject ContainerActivity.
 */
package com.taldaro.olb;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ContainerActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContainerActivityComponent {
    /**
     * Called with the activity so its injected members are filled in.
     */
    void injectContainerActivity(ContainerActivity activity);
}
