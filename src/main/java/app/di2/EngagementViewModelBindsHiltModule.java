package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds EngagementViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.viewmodel.EngagementViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class EngagementViewModelBindsHiltModule {
}
