package com.taldaro.olb.bookshop;

import codegen.TopLevelOrigin;

import components.FragmentComponent;

import dagger.hilt.InstallIn;

import hilt.ComponentMarker;

/**
 * Fragment-scoped injector for SupportFragment; HiltSupportFragment casts its generated component
 * to this type to inject members.
 */
@TopLevelOrigin(
    topLevelClass = SupportFragment.class
)
@ComponentMarker
@InstallIn(FragmentComponent.class)
public interface SupportFragmentComponent { void inject(SupportFragment arg0); }
