package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ContainerActivity's generated injector as an entry point on ActivityComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.ContainerActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class ContainerActivityInjector {
}
