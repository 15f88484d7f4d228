/*
 * Adds GatewayApiModule from the middleware network package to SingletonComponent during Hilt
 * aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.cyvenex.middleware.network.GatewayApiModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class GatewayApiHiltModule {
}
