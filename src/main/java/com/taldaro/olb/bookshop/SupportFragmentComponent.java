/*
 * Fragment-component entry point that HiltSupportFragment casts its component to in order to
 * inject BookshopProductDetailFragment.
 */
package com.taldaro.olb.bookshop;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BookshopProductDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupportFragmentComponent { void inject(BookshopProductDetailFragment arg0); }
