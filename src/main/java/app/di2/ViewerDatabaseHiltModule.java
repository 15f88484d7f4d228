package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs ViewerDatabaseModule in SingletonComponent, giving it application-wide scope.
 */
@GeneratedComponentInfo(
    modules = {"com.cyvenex.database.ViewerDatabaseModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class ViewerDatabaseHiltModule {
}
