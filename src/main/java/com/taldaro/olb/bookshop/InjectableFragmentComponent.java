/*
 * Entry point installed in the fragment component through which HiltFragment injects the members
 * of a BookshopFragment.
 */
package com.taldaro.olb.bookshop;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BookshopFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InjectableFragmentComponent { void inject(BookshopFragment arg0); }
