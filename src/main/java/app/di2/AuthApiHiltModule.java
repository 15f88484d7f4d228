/*
 * Adds AuthApiModule from the middleware network package to SingletonComponent during Hilt
 * aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.cyvenex.middleware.network.AuthApiModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class AuthApiHiltModule {
}
