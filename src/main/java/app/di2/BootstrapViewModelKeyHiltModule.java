package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BootstrapViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.BootstrapViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class BootstrapViewModelKeyHiltModule {
}
