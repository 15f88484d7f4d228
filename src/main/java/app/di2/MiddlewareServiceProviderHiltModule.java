/*
 * Adds the middleware package's ServiceProvider module to SingletonComponent during Hilt
 * aggregation, making its bindings app-wide.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.cyvenex.middleware.ServiceProvider"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class MiddlewareServiceProviderHiltModule {
}
