package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds RedeemActivity's generated injector as an entry point on ActivityComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.redeem.RedeemActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class RedeemActivityInjector {
}
