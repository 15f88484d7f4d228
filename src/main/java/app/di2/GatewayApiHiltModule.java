package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs GatewayApiModule in SingletonComponent, giving it application-wide scope.
 */
@GeneratedComponentInfo(
    modules = {"com.cyvenex.middleware.network.GatewayApiModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class GatewayApiHiltModule {
}
