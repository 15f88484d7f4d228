package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BookshelfViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.BookshelfViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class BookshelfViewModelBindsHiltModule {
}
