/*
 * Declares the hook that Hilt's fragment component implements to inject a BookshelfFragment.
 * HiltBookshelfFragment casts its component to this type and calls inject once, on attach.
 */
package com.taldaro.olb.bookshelf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects a {@link BookshelfFragment}.
 */
@OriginatingElement(
    topLevelClass = BookshelfFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BookshelfFragmentInjector {
  void inject(BookshelfFragment fragment);
}
