package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds LandingViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.landing.LandingViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class LandingViewModelKeyHiltModule {
}
