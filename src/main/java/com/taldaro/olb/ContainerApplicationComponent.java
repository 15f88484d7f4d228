/*
 * Lets the singleton component inject ContainerApplication once the application-wide graph exists.
 */
package com.taldaro.olb;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so HiltComponents.SingletonC implements it.
 */
@OriginatingElement(topLevelClass = ContainerApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ContainerApplicationComponent {
    void injectContainerApplication(ContainerApplication containerApplication);
}
