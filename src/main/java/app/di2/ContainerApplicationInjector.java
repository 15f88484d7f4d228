/*
 * Adds ContainerApplication's generated injector as an entry point on SingletonComponent during
 * Hilt aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = "com.taldaro.olb.ContainerApplication_GeneratedInjector",
    components = "dagger.hilt.components.SingletonComponent"
)
public class ContainerApplicationInjector {
}
