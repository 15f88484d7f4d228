package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds LandingActivity's generated injector as an entry point on ActivityComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.landing.LandingActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class LandingActivityInjector {
}
