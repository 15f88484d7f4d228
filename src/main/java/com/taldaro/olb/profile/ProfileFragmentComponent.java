/*
 * Declares the fragment-component entry point through which Hilt injects fields into a
 * ProfileFragment.
 */
package com.taldaro.olb.profile;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProfileFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface ProfileFragmentComponent {
  void inject(ProfileFragment profileFragment);
}
