package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ContainerViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.ContainerViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class ContainerViewModelBindsHiltModule {
}
