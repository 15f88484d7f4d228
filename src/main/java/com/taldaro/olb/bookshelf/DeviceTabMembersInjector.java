/*
 * Sets DeviceTab's viewerLauncher, its only injected field, from a provider kept since
 * construction. Every injectMembers call reads the provider again and writes the value through the
 * static setter, which also works on its own.
 */
package com.taldaro.olb.bookshelf;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class DeviceTabMembersInjector implements MembersInjector<DeviceTab> {
  private final Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider;

  public DeviceTabMembersInjector(Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider) {
    this.viewerLauncherProvider = viewerLauncherProvider;
  }

  public static MembersInjector<DeviceTab> create(
      Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider) {
    return new DeviceTabMembersInjector(viewerLauncherProvider);
  }

  @Override
  public void injectMembers(DeviceTab instance) {
    // Repeating this call overwrites the field with whatever the provider yields next, a fresh
    // instance unless the binding is scoped.
    injectViewerLauncher(instance, viewerLauncherProvider.get());
  }

  @InjectedFieldSignature("com.taldaro.olb.bookshelf.DeviceTab.viewerLauncher")
  public static void injectViewerLauncher(DeviceTab instance,
      com.taldaro.olb.bookshelf.launcher.ViewerLauncher viewerLauncher) {
    instance.viewerLauncher = viewerLauncher;
  }
}
