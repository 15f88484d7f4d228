package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs AuthApiModule in SingletonComponent, giving it application-wide scope.
 */
@GeneratedComponentInfo(
    modules = {"com.cyvenex.middleware.network.AuthApiModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class AuthApiHiltModule {
}
