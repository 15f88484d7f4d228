package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BootstrapViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.BootstrapViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class BootstrapViewModelBindsHiltModule {
}
