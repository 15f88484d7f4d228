package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BookshopViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshop.BookshopViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class BookshopViewModelBindsHiltModule {
}
