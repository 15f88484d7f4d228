package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs AuthModule in SingletonComponent, giving it application-wide scope.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.di.AuthModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class AuthHiltModule {
}
