/*
 * Declares the activity-component entry point through which Hilt injects fields into a
 * RedeemActivity.
 */
package com.taldaro.olb.redeem;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RedeemActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface RedeemActivityComponent {
  void inject(RedeemActivity redeemActivity);
}
