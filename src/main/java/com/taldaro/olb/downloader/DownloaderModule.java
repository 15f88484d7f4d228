package com.taldaro.olb.downloader;

import annotations.Keep;

import com.taldaro.downloader.SignedUrlProvider;

import components.AppComponent;

import dagger.hilt.InstallIn;

import di.DiBinds;
import di.DiModule;

/**
 * Binds the OLB implementation as the app-wide SignedUrlProvider.
 */
@DiModule
@InstallIn(AppComponent.class)
public abstract class DownloaderModule {

    @DiBinds
    @Keep
    public abstract SignedUrlProvider bindDownloader(
            @Keep OLBSignedUrlProvider downloader
    );
}
