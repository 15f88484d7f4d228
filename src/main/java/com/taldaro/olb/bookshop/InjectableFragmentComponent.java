package com.taldaro.olb.bookshop;

import components.FragmentComponent;

import codegen.TopLevelOrigin;

import dagger.hilt.InstallIn;

import hilt.ComponentMarker;

/**
 * Fragment-scoped injector for BookshopFragment; HiltFragment casts its generated component to
 * this type.
 */
@TopLevelOrigin(
    topLevelClass = BookshopFragment.class
)
@ComponentMarker
@InstallIn(FragmentComponent.class)
public interface InjectableFragmentComponent { void inject(BookshopFragment arg0); }
