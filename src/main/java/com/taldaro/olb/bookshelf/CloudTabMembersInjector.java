/*
 * Sets CloudTab's single injected field, viewerLauncher, from the provider passed at construction.
 * injectMembers asks that provider afresh on every call and assigns the result through the static
 * setter. The setter writes the field directly and can be called alone.
 */
package com.taldaro.olb.bookshelf;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class CloudTabMembersInjector implements MembersInjector<CloudTab> {
  private final Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider;

  public CloudTabMembersInjector(Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider) {
    this.viewerLauncherProvider = viewerLauncherProvider;
  }

  public static MembersInjector<CloudTab> create(
      Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider) {
    return new CloudTabMembersInjector(viewerLauncherProvider);
  }

  @Override
  public void injectMembers(CloudTab instance) {
    // A second injectMembers call on the same tab replaces the field with a fresh provider result.
    injectViewerLauncher(instance, viewerLauncherProvider.get());
  }

  @InjectedFieldSignature("com.taldaro.olb.bookshelf.CloudTab.viewerLauncher")
  public static void injectViewerLauncher(CloudTab instance,
      com.taldaro.olb.bookshelf.launcher.ViewerLauncher viewerLauncher) {
    instance.viewerLauncher = viewerLauncher;
  }
}
