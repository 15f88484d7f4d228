package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ContainerViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.ContainerViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class ContainerViewModelKeyHiltModule {
}
