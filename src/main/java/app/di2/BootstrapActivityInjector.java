package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BootstrapActivity's generated injector as an entry point on ActivityComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.BootstrapActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class BootstrapActivityInjector {
}
