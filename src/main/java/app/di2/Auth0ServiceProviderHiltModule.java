/*
 * Adds the ServiceProvider module from the auth0 package to SingletonComponent during Hilt
 * aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.cyvenex.auth0.ServiceProvider"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class Auth0ServiceProviderHiltModule {
}
