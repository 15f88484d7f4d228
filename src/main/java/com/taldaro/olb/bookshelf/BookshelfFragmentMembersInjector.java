/*
 * Fills BookshelfFragment's three injected fields, viewerLauncher, bookRepository and
 * gameRepository, from providers kept since construction. injectMembers reads each provider once
 * per call, in that order. It hands each value to a static setter that writes the field directly,
 * so those fields must stay reachable from this package. The setters can also be called one at a
 * time to set a single field.
 */
package com.taldaro.olb.bookshelf;

import dagger.MembersInjector;

import com.cyvenex.data.book.repository.BookRepository;
import com.cyvenex.data.game.repository.GameRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BookshelfFragmentMembersInjector implements MembersInjector<com.taldaro.olb.bookshelf.BookshelfFragment> {
  /**
   * Providers are asked on every injectMembers call, so each injection gets whatever the provider
   * yields then: a new instance unless the binding is scoped.
   */
  private final Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public BookshelfFragmentMembersInjector(
      Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.viewerLauncherProvider = viewerLauncherProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  public static MembersInjector<com.taldaro.olb.bookshelf.BookshelfFragment> create(
      Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    // Equivalent to calling the constructor; each call makes a separate injector over the same
    // providers.
    return new BookshelfFragmentMembersInjector(viewerLauncherProvider, bookRepositoryProvider, gameRepositoryProvider);
  }

  @Override
  public void injectMembers(com.taldaro.olb.bookshelf.BookshelfFragment instance) {
    // The three assignments run in sequence, so a provider that throws leaves the fields after it
    // unset.
    injectViewerLauncher(instance, viewerLauncherProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectGameRepository(instance, gameRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.taldaro.olb.bookshelf.BookshelfFragment.viewerLauncher")
  public static void injectViewerLauncher(BookshelfFragment instance,
      com.taldaro.olb.bookshelf.launcher.ViewerLauncher viewerLauncher) {
    instance.viewerLauncher = viewerLauncher;
  }

  @InjectedFieldSignature("com.taldaro.olb.bookshelf.BookshelfFragment.bookRepository")
  public static void injectBookRepository(BookshelfFragment instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  @InjectedFieldSignature("com.taldaro.olb.bookshelf.BookshelfFragment.gameRepository")
  public static void injectGameRepository(BookshelfFragment instance, GameRepository gameRepository) {
    instance.gameRepository = gameRepository;
  }
}
