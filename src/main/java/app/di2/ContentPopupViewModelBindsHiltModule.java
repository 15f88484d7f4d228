package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ContentPopupViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.view.ContentPopupViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class ContentPopupViewModelBindsHiltModule {
}
