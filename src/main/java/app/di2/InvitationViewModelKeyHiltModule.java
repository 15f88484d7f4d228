package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds InvitationViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.InvitationViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class InvitationViewModelKeyHiltModule {
}
