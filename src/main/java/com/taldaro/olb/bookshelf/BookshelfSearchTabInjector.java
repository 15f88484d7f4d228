/*
 * Declares the hook that Hilt's view component implements to inject a BookshelfSearchTab.
 * HiltBookshelfSearchTab casts its component to this type and calls inject from its constructor.
 */
package com.taldaro.olb.bookshelf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects a {@link BookshelfSearchTab}.
 */
@OriginatingElement(
    topLevelClass = BookshelfSearchTab.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface BookshelfSearchTabInjector {
  void inject(BookshelfSearchTab bookshelfSearchTab);
}
