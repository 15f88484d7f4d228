package com.taldaro.olb;

import codegen.OriginatingElement;

import components.ActivityComponent;

import dagger.hilt.InstallIn;

import generated.GeneratedEntryPoint;

/**
 * Entry point that lets the activity component inject BootstrapActivity.
 */
@OriginatingElement(topLevelClass = BootstrapActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BootstrapActivityComponent {
    void injectBootstrapActivity(BootstrapActivity activity);
}
