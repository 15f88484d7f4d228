package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs the Auth0ApiModule in SingletonComponent, giving it application-wide scope.
 */
@GeneratedComponentInfo(
    modules = {"com.cyvenex.auth0.Auth0ApiModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class Auth0ApiHiltModule {
}
