package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds InvitationViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.InvitationViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class InvitationViewModelBindsHiltModule {
}
