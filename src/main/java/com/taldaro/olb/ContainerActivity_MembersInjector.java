/*
 * Fills the viewerLauncher field of a ContainerActivity from a provider. Dagger builds one
 * injector per provider through create, then calls injectMembers for each activity instance.
 */
package com.taldaro.olb;

import com.taldaro.olb.bookshelf.launcher.ViewerLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ContainerActivity_MembersInjector implements MembersInjector<ContainerActivity> {
  private final Provider<ViewerLauncher> viewerLauncherProvider;

  public ContainerActivity_MembersInjector(Provider<ViewerLauncher> viewerLauncherProvider) {
    this.viewerLauncherProvider = viewerLauncherProvider;
  }

  public static MembersInjector<ContainerActivity> create(Provider<ViewerLauncher> viewerLauncherProvider) {
    return new ContainerActivity_MembersInjector(viewerLauncherProvider);
  }

  @Override
  public void injectMembers(ContainerActivity instance) {
    // Asks the provider once per call. Whether that yields a new or a shared ViewerLauncher
    // depends on the provider's binding.
    injectViewerLauncher(instance, viewerLauncherProvider.get());
  }

  @InjectedFieldSignature("com.taldaro.olb.ContainerActivity.viewerLauncher")
  public static void injectViewerLauncher(ContainerActivity instance,
      ViewerLauncher viewerLauncher) {
    // Writes the field directly, so it must not be private in ContainerActivity.
    instance.viewerLauncher = viewerLauncher;
  }
}
