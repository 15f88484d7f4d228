/*
 * Hilt module in the singleton component that answers every SignedUrlProvider request with the
 * injected OLBSignedUrlProvider.
 */
package com.taldaro.olb.downloader;

import org.jetbrains.annotations.NotNull;

import com.taldaro.downloader.SignedUrlProvider;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.InstallIn;

import dagger.Binds;
import dagger.Module;

@Module
@InstallIn(SingletonComponent.class)
public abstract class DownloaderModule {

    @Binds
    @NotNull
    public abstract SignedUrlProvider bindDownloader(
            @NotNull OLBSignedUrlProvider downloader
    );
}
