package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs the middleware ServiceProvider module in SingletonComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.cyvenex.middleware.ServiceProvider"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class MiddlewareServiceProviderHiltModule {
}
