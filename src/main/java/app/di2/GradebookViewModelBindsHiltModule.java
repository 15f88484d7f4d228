package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds GradebookViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.viewmodel.GradebookViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class GradebookViewModelBindsHiltModule {
}
