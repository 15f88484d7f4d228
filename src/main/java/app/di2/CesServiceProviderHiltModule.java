/*
 * Adds the ServiceProvider module from the ces package to SingletonComponent during Hilt
 * aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.cyvenex.ces.ServiceProvider"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class CesServiceProviderHiltModule {
}
