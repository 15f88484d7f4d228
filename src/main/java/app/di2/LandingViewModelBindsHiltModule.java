package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds LandingViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.landing.LandingViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class LandingViewModelBindsHiltModule {
}
