/*
 * Dagger factory that builds OLBSignedUrlProvider from a BookApi and a GameApi. get() resolves
 * both providers and hands them to newInstance, which calls the constructor with the book API
 * first. DownloaderModule binds OLBSignedUrlProvider as the SignedUrlProvider implementation.
 */
package com.taldaro.olb.downloader;

import content.api.BookApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import game.api.GameApi;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DownloaderConfigFactory implements Factory<OLBSignedUrlProvider> {
  /**
   * Supplies the BookApi. Because the two providers have different type arguments, swapping them
   * would not compile.
   */
  private final Provider<BookApi> firstProvider;

  private final Provider<GameApi> secondProvider;

  public DownloaderConfigFactory(Provider<BookApi> firstProvider, Provider<GameApi> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DownloaderConfigFactory create(Provider<BookApi> firstProvider,
      Provider<GameApi> secondProvider) {
    return new DownloaderConfigFactory(firstProvider, secondProvider);
  }

  public static OLBSignedUrlProvider newInstance(BookApi bookApi, GameApi gameApi) {
    return new OLBSignedUrlProvider(bookApi, gameApi);
  }

  @Override
  public OLBSignedUrlProvider get() {
    // Each call resolves both APIs and constructs a new OLBSignedUrlProvider.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
