package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs the ces ServiceProvider module in SingletonComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.cyvenex.ces.ServiceProvider"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class CesServiceProviderHiltModule {
}
