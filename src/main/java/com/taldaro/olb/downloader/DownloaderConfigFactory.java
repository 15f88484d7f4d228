package com.taldaro.olb.downloader;

import content.api.BookApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import game.api.GameApi;

import inject.InstanceProvider;

/**
 * Book API must be the first argument and game API the second.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DownloaderConfigFactory implements Factory<OLBSignedUrlProvider> {
  private final InstanceProvider<BookApi> firstProvider;

  private final InstanceProvider<GameApi> secondProvider;

  public DownloaderConfigFactory(InstanceProvider<BookApi> firstProvider, InstanceProvider<GameApi> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DownloaderConfigFactory create(InstanceProvider<BookApi> firstProvider,
      InstanceProvider<GameApi> secondProvider) {
    return new DownloaderConfigFactory(firstProvider, secondProvider);
  }

  public static OLBSignedUrlProvider newInstance(BookApi bookApi, GameApi gameApi) {
    return new OLBSignedUrlProvider(bookApi, gameApi);
  }

  @Override
  public OLBSignedUrlProvider get() {
    // Each get() resolves both APIs and builds a new provider.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
