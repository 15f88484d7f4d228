package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds EngagementViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.viewmodel.EngagementViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class EngagementViewModelKeyHiltModule {
}
