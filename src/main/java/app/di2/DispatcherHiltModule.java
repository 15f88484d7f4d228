/*
 * Adds DispatcherModule from the di package to SingletonComponent during Hilt aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.taldaro.di.DispatcherModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class DispatcherHiltModule {
}
