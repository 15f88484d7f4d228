package com.taldaro.olb;

import codegen.OriginatingElement;

import components.ActivityComponent;

import dagger.hilt.InstallIn;

import generated.GeneratedEntryPoint;

/**
 * Entry point that lets the activity component inject ContainerActivity.
 */
@OriginatingElement(topLevelClass = ContainerActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContainerActivityComponent {
    void injectContainerActivity(ContainerActivity activity);
}
