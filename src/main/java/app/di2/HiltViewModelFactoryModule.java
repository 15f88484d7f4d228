package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs Hilt's view model factory wrapper module in ViewModelComponent during aggregation.
 */
@GeneratedComponentInfo(
    modules = {"dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class HiltViewModelFactoryModule {
}
