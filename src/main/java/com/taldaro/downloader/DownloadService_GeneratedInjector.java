/*
 * Declares the injection call that Hilt_DownloadService reaches by casting its service component
 * to this interface and calling injectDownloadService from inject.
 */
package com.taldaro.downloader;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ServiceComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that lets the service component inject DownloadService.
 */
@OriginatingElement(topLevelClass = DownloadService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface DownloadService_GeneratedInjector {
    void injectDownloadService(DownloadService downloadService);
}
