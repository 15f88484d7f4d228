package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs the ces ApiModule in SingletonComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.cyvenex.ces.ApiModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class ApiHiltModule {
}
