package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds RetirementGuideViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.view.RetirementGuideViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class RetirementGuideViewModelBindsHiltModule {
}
