/*
 * Tells Hilt aggregation to install Auth0ApiModule into SingletonComponent, making its bindings
 * application-wide.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.cyvenex.auth0.Auth0ApiModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class Auth0ApiHiltModule {
}
