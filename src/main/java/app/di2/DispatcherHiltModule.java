package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs DispatcherModule in SingletonComponent, giving it application-wide scope.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.di.DispatcherModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class DispatcherHiltModule {
}
