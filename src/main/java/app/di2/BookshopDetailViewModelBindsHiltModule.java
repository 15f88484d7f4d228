package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BookshopDetailViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshop.BookshopDetailViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class BookshopDetailViewModelBindsHiltModule {
}
