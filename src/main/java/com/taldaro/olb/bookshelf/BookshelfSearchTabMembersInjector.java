/*
 * Sets BookshelfSearchTab's only injected field, viewerLauncher, from a provider kept since
 * construction. injectMembers reads the provider on each call and writes the result through the
 * static setter. That setter assigns the field directly and can also be used alone.
 */
package com.taldaro.olb.bookshelf;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BookshelfSearchTabMembersInjector implements MembersInjector<BookshelfSearchTab> {
  private final Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider;

  public BookshelfSearchTabMembersInjector(Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider) {
    this.viewerLauncherProvider = viewerLauncherProvider;
  }

  public static MembersInjector<BookshelfSearchTab> create(
      Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider) {
    return new BookshelfSearchTabMembersInjector(viewerLauncherProvider);
  }

  @Override
  public void injectMembers(BookshelfSearchTab instance) {
    // Calling this twice re-reads the provider and overwrites the field: a scoped binding gives
    // the same launcher, an unscoped one a new one.
    injectViewerLauncher(instance, viewerLauncherProvider.get());
  }

  @InjectedFieldSignature("com.taldaro.olb.bookshelf.BookshelfSearchTab.viewerLauncher")
  public static void injectViewerLauncher(BookshelfSearchTab instance,
      com.taldaro.olb.bookshelf.launcher.ViewerLauncher viewerLauncher) {
    instance.viewerLauncher = viewerLauncher;
  }
}
