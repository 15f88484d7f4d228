package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds UnlicensedViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.view.UnlicensedViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class UnlicensedViewModelBindsHiltModule {
}
