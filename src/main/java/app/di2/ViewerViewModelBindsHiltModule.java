package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ViewerViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.viewmodel.ViewerViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class ViewerViewModelBindsHiltModule {
}
