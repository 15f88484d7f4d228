/*
 * Puts a SignedUrlProvider into DownloadService's signedUrlProvider field. The provider given at
 * construction is only stored; injectMembers asks it for an instance and hands that to the static
 * injectSignedUrlProvider, which writes the field. Callers holding an instance already can use the
 * static method directly.
 */
package com.taldaro.downloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected signedUrlProvider field on DownloadService.
 */
@DaggerGenerated
@QualifierMetadata
public final class DownloadServiceMembersInjector implements MembersInjector<DownloadService> {
  private final Provider<SignedUrlProvider> signedUrlProviderProvider;

  public DownloadServiceMembersInjector(Provider<SignedUrlProvider> signedUrlProviderProvider) {
    this.signedUrlProviderProvider = signedUrlProviderProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector
   * interface.
   */
  public static MembersInjector<DownloadService> create(Provider<SignedUrlProvider> signedUrlProviderProvider) {
    return new DownloadServiceMembersInjector(signedUrlProviderProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // get() runs on every call, so injecting two services asks the provider twice.
    injectSignedUrlProvider(instance, signedUrlProviderProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private and keep the name given in the
   * signature.
   */
  @InjectedFieldSignature("com.taldaro.downloader.DownloadService.signedUrlProvider")
  public static void injectSignedUrlProvider(DownloadService instance,
      SignedUrlProvider signedUrlProvider) {
    instance.signedUrlProvider = signedUrlProvider;
  }
}
