package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ViewerViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.viewmodel.ViewerViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class ViewerViewModelKeyHiltModule {
}
