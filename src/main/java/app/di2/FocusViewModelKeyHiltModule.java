package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds FocusViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.focus.viewmodel.FocusViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class FocusViewModelKeyHiltModule {
}
