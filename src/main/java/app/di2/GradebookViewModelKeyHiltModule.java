package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds GradebookViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.viewmodel.GradebookViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class GradebookViewModelKeyHiltModule {
}
