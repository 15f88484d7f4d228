package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds LastReadViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.LastReadViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class LastReadKeyHiltModule {
}
