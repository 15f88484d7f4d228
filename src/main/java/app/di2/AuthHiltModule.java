/*
 * Adds AuthModule from the di package to SingletonComponent during Hilt aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.taldaro.di.AuthModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class AuthHiltModule {
}
