package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds RetirementGuideViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.view.RetirementGuideViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class RetirementGuideViewModelKeyHiltModule {
}
