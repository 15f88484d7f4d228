package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ContainerApplication's generated injector as an entry point on SingletonComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.ContainerApplication_GeneratedInjector",
    components = "dagger.hilt.components.SingletonComponent"
)
public class ContainerApplicationInjector {
}
