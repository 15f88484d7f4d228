/*
 * Tells Hilt aggregation to install ApiModule from the ces package into SingletonComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.cyvenex.ces.ApiModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class ApiHiltModule {
}
