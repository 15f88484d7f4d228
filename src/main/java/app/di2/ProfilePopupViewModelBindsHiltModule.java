package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ProfilePopupViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.profile.ProfilePopupViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class ProfilePopupViewModelBindsHiltModule {
}
