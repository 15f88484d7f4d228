package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ProfilePopupViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.profile.ProfilePopupViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class ProfilePopupViewModelKeyHiltModule {
}
