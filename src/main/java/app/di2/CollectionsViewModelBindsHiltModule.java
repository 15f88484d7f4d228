package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds CollectionsViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.CollectionsViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class CollectionsViewModelBindsHiltModule {
}
