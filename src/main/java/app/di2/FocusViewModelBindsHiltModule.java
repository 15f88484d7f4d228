package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds FocusViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.focus.viewmodel.FocusViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class FocusViewModelBindsHiltModule {
}
