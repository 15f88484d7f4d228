package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs the auth0 ServiceProvider module in SingletonComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.cyvenex.auth0.ServiceProvider"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class Auth0ServiceProviderHiltModule {
}
