package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs OLBDatabaseModule in SingletonComponent, giving it application-wide scope.
 */
@GeneratedComponentInfo(
    modules = {"com.cyvenex.database.OLBDatabaseModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class OlbDatabaseHiltModule {
}
